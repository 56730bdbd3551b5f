package dorlelia;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JFrame;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class DorleliaTest {
	@Test(timeout = 20000)
	public void fastSliderPlaysGenerationsInTheWindow() throws Exception {
		Thread program = new Thread(() -> {
			try {
				Dorlelia.main(new String[0]);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		// Daemon so the running program cannot keep the JVM alive after the test.
		program.setDaemon(true);
		program.start();
		JFrame frame = null;
		// Polls until the titled window is showing; the test timeout bounds the wait.
		while (frame == null) {
			Thread.sleep(50);
			for (Frame shown : Frame.getFrames())
				if ("Dino Network".equals(shown.getTitle()) && shown.isShowing()) frame = (JFrame) shown;
		}
		// The panel and the slider are found by their BorderLayout positions.
		BorderLayout layout = (BorderLayout) frame.getContentPane().getLayout();
		DPanel panel = (DPanel) layout.getLayoutComponent(BorderLayout.CENTER);
		JSlider slider = (JSlider) layout.getLayoutComponent(BorderLayout.PAGE_END);
		// Set on the event thread, and waited for, before the panel is watched.
		SwingUtilities.invokeAndWait(() -> slider.setValue(1));
		// A runner that passes 1000 ticks plays on for good (its game has no end), which at the
		// watchable 100 ms a tick takes longer than the timeout.
		while (panel.iterations < 1 && panel.score < 1000)
			Thread.sleep(50);
	}
}
