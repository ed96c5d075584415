package cz.ixlavo.keg.patomat.namepattern;

import edu.stanford.nlp.ling.Sentence;
import edu.stanford.nlp.ling.TaggedWord;
import edu.stanford.nlp.ling.Word;
import edu.stanford.nlp.process.Morphology;
import edu.stanford.nlp.tagger.maxent.MaxentTagger;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Gives POS tags and lemmas for already tokenized text. The tagger is held in a static field, so
 * every NLP instance shares one tagger.
 */
public class NLP {
	private Morphology morphology;
	private boolean debuggingOutput = false;	
	private static MaxentTagger tagger;
	
	/**
	 * The tagger is static: the most recent constructor call decides the model for all
	 * instances. The model file is appended after a "/", so a trailing slash in modelsPath gives
	 * "//". A failed load is only printed, the object is still built, and later tagging fails
	 * inside each method's own catch. If new Morphology() throws, debuggingOutput stays false.
	 */
	public NLP(String modelsPath, boolean debuggingOutput) {
		try {
			morphology = new Morphology();
			this.debuggingOutput = debuggingOutput;
			
			tagger = new MaxentTagger(modelsPath + "/left3words-wsj-0-18.tagger");	
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}	
	/**
	 * Only prints, and only with debuggingOutput on; nothing is returned. The two fixed sentences
	 * are tagged on every call, whatever the input.
	 */
	public void posTag(String bag) {		
		try {
			String taggedString = tagger.tagString("Here's a tagged string.");
	    	String taggedString2 = tagger.tagString("This is your life.");
	    	
	    	if (debuggingOutput) System.out.println(taggedString);
	    	if (debuggingOutput) System.out.println(taggedString2);
	    	
	    	// bag documents are already tokenized 
	    	ArrayList<TaggedWord> taggedSentence = tagger.tagSentence(Sentence.toWordList(bag.split(" ")));
	    	
	    	Iterator<TaggedWord> it = taggedSentence.iterator();
	    	while (it.hasNext()) {
	    		TaggedWord currentWord = it.next(); 
	    		// The lemma is taken from the word form alone; the tag just computed is not passed
	    		// to stem.
	    		Word lemWord = morphology.stem(new Word(currentWord.word()));
	    		
	    		if (debuggingOutput) System.out.println(lemWord + ",tag:" + currentWord.tag() );
	    	}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns the tag of the first space-separated token only. "electronic document" yields the
	 * tag of "electronic". Returns "" when there are no tokens or tagging throws.
	 */
	public String getOneWordTag(String oneWord) {
		try {			
			ArrayList<TaggedWord> taggedSentence = tagger.tagSentence(Sentence.toWordList(oneWord.split(" ")));
			Iterator<TaggedWord> it = taggedSentence.iterator();
			while (it.hasNext()) {
				TaggedWord currentWord = it.next();
				return currentWord.tag();
	    	}
			return "";
		} catch (Exception e) {
			e.printStackTrace();			
		}
		return "";
	}
	
	/**
	 * Same first-token rule as getOneWordTag, and "" on no tokens or any exception. After
	 * finish(), morphology is null, so stem throws NullPointerException and this returns "".
	 */
	public String getOneWordLemma(String oneWord) {
		try {			
			ArrayList<TaggedWord> taggedSentence = tagger.tagSentence(Sentence.toWordList(oneWord.split(" ")));
			Iterator<TaggedWord> it = taggedSentence.iterator();
			while (it.hasNext()) {
				TaggedWord currentWord = it.next();
				Word lemWord = morphology.stem(new Word(currentWord.word()));				
				return lemWord.toString();
	    	}
			return "";
		} catch (Exception e) {
			e.printStackTrace();			
		}
		return "";
	}
	/**
	 * Only the Morphology reference is dropped; the static tagger stays loaded, and getOneWordTag
	 * keeps working.
	 */
	public void finish() {
		morphology = null;
	}
	public static void main(String[] args) {
		NLP nlp = new NLP("/usr/share/models/", true);
		
		nlp.posTag("electronic document stored");
		
		if (nlp.debuggingOutput) System.out.println(nlp.getOneWordTag("married"));
		if (nlp.debuggingOutput) System.out.println(nlp.getOneWordLemma("married"));
	}
}
