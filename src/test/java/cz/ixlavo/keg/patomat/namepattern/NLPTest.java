/*
 * Checks NLP's one-word tags and lemmas, the text posTag prints, and that after finish lemmas come
 * back empty while tags still work; every case reads its models from target/models.
 */
package cz.ixlavo.keg.patomat.namepattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import cz.ixlavo.keg.patomat.Printed;

public class NLPTest
{
	private static NLP nlp;

	@BeforeClass
	public static void loadTagger()
	{
		nlp = new NLP("target/models", true);
	}

	@Test
	public void tagsAndLemmatizesTheFirstWord()
	{
		assertEquals("VBN", nlp.getOneWordTag("married"));
		assertEquals("marry", nlp.getOneWordLemma("married"));
		// Only the first word counts: "electronic document" gives JJ, the tag of electronic.
		assertEquals("JJ", nlp.getOneWordTag("electronic document"));
	}

	@Test
	public void posTagPrintsTagsAndLemmas() throws Exception
	{
		String out = Printed.by(() -> nlp.posTag("electronic document stored"));
		// Besides the input's words, the output must hold a fixed tagged sentence that is not
		// built from the input.
		assertTrue(out, out.contains("This_DT is_VBZ your_PRP$ life_NN ._."));
		assertTrue(out, out.contains("document,tag:NN\n"));
		// "stored" is printed as lemma store with tag VBD, one "lemma,tag:TAG" line per word.
		assertTrue(out, out.contains("store,tag:VBD\n"));
	}

	@Test
	public void finishDropsLemmasButNotTags()
	{
		NLP finished = new NLP("target/models", false);
		finished.finish();
		assertEquals("", finished.getOneWordLemma("married"));
		assertEquals("VBN", finished.getOneWordTag("married"));
	}
}
