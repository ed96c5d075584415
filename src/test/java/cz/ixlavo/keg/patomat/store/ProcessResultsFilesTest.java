/*
 * Runs ProcessResultsFiles.main on a results directory in the working directory that holds two
 * small CSV files, one file of 14001 bytes and a subdirectory. The small files' lines must end up
 * merged in summary.dtl and those files deleted, while the large file and the subdirectory stay;
 * the @After method removes all of it.
 */
package cz.ixlavo.keg.patomat.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class ProcessResultsFilesTest
{
	private File dir = new File("29-07-09results");

	@Test
	public void mergesSmallFilesAndKeepsLargeOnes() throws Exception
	{
		dir.mkdir();
		Files.write(new File(dir,"1.csv").toPath(), "a;1\na;2\n".getBytes());
		Files.write(new File(dir,"2.csv").toPath(), "b;1\n".getBytes());
		// 14001 zero bytes, large enough to be kept, unlike the few-byte files.
		Files.write(new File(dir,"3.csv").toPath(), new byte[14001]);
		new File(dir,"sub").mkdir();

		ProcessResultsFiles.main(new String[0]);

		List<String> merged = Files.readAllLines(new File("summary.dtl").toPath());
		assertEquals(3, merged.size());
		// containsAll, because the order in which lines from different files are merged is not
		// checked.
		assertTrue(merged.containsAll(Arrays.asList("a;1","a;2","b;1")));
		assertFalse(new File(dir,"1.csv").exists());
		assertFalse(new File(dir,"2.csv").exists());
		assertTrue(new File(dir,"3.csv").exists());
		assertTrue(new File(dir,"sub").exists());
	}

	@After
	public void clean()
	{
		new File(dir,"3.csv").delete();
		new File(dir,"sub").delete();
		// The directory can only be deleted once 3.csv and sub are gone, hence the order.
		dir.delete();
		new File("summary.dtl").delete();
	}
}
