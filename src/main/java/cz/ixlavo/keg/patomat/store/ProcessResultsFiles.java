package cz.ixlavo.keg.patomat.store;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.HashSet;

public class ProcessResultsFiles
{
	public static void main(String args[])
	// merges small result files into summary.dtl and deletes them
	{
		HashSet<String> smallFiles = new HashSet<String>();

		String path = "29-07-09results/";
		// The relative directory must exist; otherwise list() returns null and the loop fails.
		File file = new File(path);

		String[] out = file.list();
		for (int i=0;i<=out.length-1;i++)
		{
			File fileCurrent = new File(path+out[i]);
			System.out.println(fileCurrent.getName()+","+fileCurrent.length());
			// Only plain files of at most 14000 bytes are merged; larger ones stay in place.
			if (fileCurrent.isFile() && fileCurrent.length()<=14000)
				smallFiles.add(fileCurrent.getName());
		}

		try
		{
			File fileCurrent;

			PrintWriter logResults = new PrintWriter(new FileWriter("summary.dtl"));

			BufferedReader vstup;
			// HashSet iteration makes the merge order undefined.
			for (String ss:smallFiles)
			{
				fileCurrent = new File(path+ss);

				vstup =
					new BufferedReader(new FileReader(fileCurrent));
		  		String s;
		  		while ((s=vstup.readLine())!=null)
		  			logResults.println(s);

		  		vstup.close();
		  		// A file is deleted only after all of its lines have been written out.
		  		if (!logResults.checkError()) fileCurrent.delete();
			}
			logResults.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
