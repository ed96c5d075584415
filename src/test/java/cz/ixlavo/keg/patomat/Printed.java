/*
 * Swaps System.out for a byte buffer while one job runs and returns the text the job printed.
 */
package cz.ixlavo.keg.patomat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

// What a job prints to System.out
public class Printed
{
	public interface Job { void run() throws Exception; }

	public static String by(Job job) throws Exception
	{
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer,true));
		// Restored in finally, so a job that throws still leaves System.out as it was.
		try { job.run(); } finally { System.setOut(out); }
		return buffer.toString();
	}
}
