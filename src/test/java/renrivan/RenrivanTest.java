/*
 * Starts Renrivan in a separate JVM with this test's classpath and checks that its first output
 * line has the form [0 N] with N above zero.
 */
package renrivan;

import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class RenrivanTest {
	@Test(timeout = 120000)
	public void printsTheFirstGenerationsBestSurvival() throws Exception {
		String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
		Process program = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), Renrivan.class.getName()).start();
		try (BufferedReader output = new BufferedReader(new InputStreamReader(program.getInputStream()))) {
			Matcher line = Pattern.compile("\\[0 (\\d+)\\]\\s*").matcher(output.readLine());
			assertTrue(line.matches());
			assertTrue(Integer.parseInt(line.group(1)) > 0);
		} finally {
			// Ends the child process, which may still be running after its first line.
			program.destroy();
		}
	}
}
