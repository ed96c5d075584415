/*
 * Declares the state for examining names in one OWL ontology: the ontology itself,
 * String-to-String maps for head nouns, classes, object properties and data properties, a list,
 * WordNet and NLP helpers, three OWL API metric counters with three int counts, a delimiter and a
 * Words helper. Every constructor and method body throws java.lang.Error unconditionally. As a
 * result no instance can be constructed, the fields are never filled, and no method returns
 * normally. A caller's catch block for IOException or Exception does not catch that Error.
 */
package cz.ixlavo.keg.patomat.namepattern;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.semanticweb.owl.model.OWLOntology;
import org.semanticweb.owl.model.OWLOntologyManager;
import org.semanticweb.owlapi.metrics.ReferencedClassCount;
import org.semanticweb.owlapi.metrics.ReferencedDataPropertyCount;
import org.semanticweb.owlapi.metrics.ReferencedObjectPropertyCount;

import cz.ixlavo.keg.patomat.string.Words;
import cz.ixlavo.keg.patomat.synonym.MyWordNet;

/*
 * checks name patterns in an ontology
 */
public class NamePatternDetection {

	private OWLOntology ontology;
	/**
	 * The four HashMap<String, String> fields keep one value per key, so a second put with the
	 * same key replaces the earlier value instead of adding another entry.
	 */
	private HashMap<String, String> headNouns;	
	private HashMap<String, String> classes;
	private HashMap<String, String> oproperties;
	private HashMap<String, String> dproperties;

	private MyWordNet myWordNet;

	/**
	 * Unlike the maps, this ArrayList keeps insertion order and allows the same string more than
	 * once.
	 */
	private ArrayList<String> headNounEqual;
	/**
	 * NLP keeps its tagger in a static field, so an NLP held here would share one tagger model
	 * with every other NLP object, and whichever NLP was built last would decide that model.
	 */
	private NLP nlp;

	/**
	 * These three counters come from the OWL API metrics package, which computes counts of the
	 * classes, data properties and object properties referenced by an ontology.
	 */
	private ReferencedClassCount classescount;
	private ReferencedDataPropertyCount dpropertiescount;
	private ReferencedObjectPropertyCount opropertiescount;
	/**
	 * Java sets int fields to 0 by default, and no body in this class assigns them, so they stay
	 * 0.
	 */
	private int clss;
	private int ops;
	private int dps;
	private String delimiter;
	private Words words;

	/**
	 * Throws Error before either argument is used, so no NamePatternDetection object is created;
	 * the declared IOException is never what callers receive.
	 */
	public NamePatternDetection(OWLOntology ontology, OWLOntologyManager manager) throws IOException {
		throw new Error("Unresolved compilation problems: \n"
				+ "	The import org.semanticweb cannot be resolved\n"
				+ "	The import cz.ixlavo.keg.patomat.string cannot be resolved\n"
				+ "	The import cz.ixlavo.keg.patomat.synonym cannot be resolved\n"
				+ "	The import org.semanticweb cannot be resolved\n"
				+ "	The import org.semanticweb cannot be resolved\n"
				+ "	The import org.semanticweb cannot be resolved\n"
				+ "	The import org.semanticweb cannot be resolved\n"
				+ "	OWLOntology cannot be resolved to a type\n"
				+ "	MyWordNet cannot be resolved to a type\n"
				+ "	ReferencedClassCount cannot be resolved to a type\n"
				+ "	ReferencedDataPropertyCount cannot be resolved to a type\n"
				+ "	ReferencedObjectPropertyCount cannot be resolved to a type\n"
				+ "	Words cannot be resolved to a type\n"
				+ "	OWLOntology cannot be resolved to a type\n"
				+ "	OWLOntologyManager cannot be resolved to a type\n"
				+ "	OWLOntology cannot be resolved to a type\n"
				+ "	ReferencedClassCount cannot be resolved to a type\n"
				+ "	org.semanticweb cannot be resolved to a type\n"
				+ "	ReferencedClassCount cannot be resolved to a type\n"
				+ "	ReferencedDataPropertyCount cannot be resolved to a type\n"
				+ "	org.semanticweb cannot be resolved to a type\n"
				+ "	ReferencedDataPropertyCount cannot be resolved to a type\n"
				+ "	ReferencedObjectPropertyCount cannot be resolved to a type\n"
				+ "	org.semanticweb cannot be resolved to a type\n"
				+ "	ReferencedObjectPropertyCount cannot be resolved to a type\n"
				+ "	ReferencedClassCount cannot be resolved to a type\n"
				+ "	ReferencedDataPropertyCount cannot be resolved to a type\n"
				+ "	ReferencedObjectPropertyCount cannot be resolved to a type\n"
				+ "	MyWordNet cannot be resolved to a type\n"
				+ "	MyWordNet cannot be resolved to a type\n"
				+ "	The constructor NLP() is undefined\n"
				+ "	Words cannot be resolved to a type\n"
				+ "	Words cannot be resolved to a type\n"
				+ "	OWLClass cannot be resolved to a type\n"
				+ "	OWLOntology cannot be resolved to a type\n"
				+ "	Words cannot be resolved to a type\n"
				+ "	Words cannot be resolved to a type\n"
				+ "	Words cannot be resolved to a type\n"
				+ "	Words cannot be resolved to a type\n"
				+ "	OWLClass cannot be resolved to a type\n"
				+ "	OWLOntology cannot be resolved to a type\n"
				+ "	Words cannot be resolved to a type\n"
				+ "	Words cannot be resolved to a type\n"
				+ "	Words cannot be resolved to a type\n"
				+ "	Words cannot be resolved to a type\n"
				+ "	Words cannot be resolved to a type\n"
				+ "	Words cannot be resolved to a type\n"
				+ "	Words cannot be resolved to a type\n"
				+ "	Words cannot be resolved to a type\n"
				+ "	Words cannot be resolved to a type\n"
				+ "	Words cannot be resolved to a type\n"
				+ "	Words cannot be resolved to a type\n"
				+ "	Words cannot be resolved to a type\n"
				+ "	Words cannot be resolved to a type\n"
				+ "	OWLClass cannot be resolved to a type\n"
				+ "	OWLClass cannot be resolved to a type\n"
				+ "	OWLOntology cannot be resolved to a type\n"
				+ "	OWLDescription cannot be resolved to a type\n"
				+ "	OWLOntology cannot be resolved to a type\n"
				+ "	OWLClass cannot be resolved to a type\n"
				+ "	OWLClass cannot be resolved to a type\n"
				+ "	Words cannot be resolved to a type\n"
				+ "	MyWordNet cannot be resolved to a type\n"
				+ "	OWLClass cannot be resolved to a type\n"
				+ "	OWLOntology cannot be resolved to a type\n"
				+ "	OWLDataProperty cannot be resolved to a type\n"
				+ "	OWLOntology cannot be resolved to a type\n"
				+ "	Words cannot be resolved to a type\n"
				+ "	Words cannot be resolved to a type\n"
				+ "	OWLObjectProperty cannot be resolved to a type\n"
				+ "	OWLOntology cannot be resolved to a type\n"
				+ "	Words cannot be resolved to a type\n"
				+ "	Words cannot be resolved to a type\n"
				+ "	ReferencedObjectPropertyCount cannot be resolved to a type\n"
				+ "	ReferencedDataPropertyCount cannot be resolved to a type\n"
				+ "	OWLObjectProperty cannot be resolved to a type\n"
				+ "	OWLOntology cannot be resolved to a type\n"
				+ "	OWLObjectPropertyExpression cannot be resolved to a type\n"
				+ "	OWLOntology cannot be resolved to a type\n"
				+ "	OWLOntology cannot be resolved to a type\n"
				+ "	OWLClass cannot be resolved to a type\n"
				+ "	OWLDescription cannot be resolved to a type\n"
				+ "	OWLDescription cannot be resolved to a type\n"
				+ "	OWLOntology cannot be resolved to a type\n"
				+ "	OWLClass cannot be resolved to a type\n"
				+ "	OWLDescription cannot be resolved to a type\n"
				+ "	OWLDescription cannot be resolved to a type\n"
				+ "	OWLClass cannot be resolved to a type\n"
				+ "	OWLOntology cannot be resolved to a type\n"
				+ "	OWLDescription cannot be resolved to a type\n"
				+ "	OWLOntology cannot be resolved to a type\n"
				+ "	OWLObjectIntersectionOf cannot be resolved to a type\n"
				+ "	OWLNaryBooleanDescription cannot be resolved to a type\n"
				+ "	OWLNaryBooleanDescription cannot be resolved to a type\n"
				+ "	OWLDescription cannot be resolved to a type\n"
				+ "	OWLClass cannot be resolved to a type\n"
				+ "	OWLObjectSomeRestriction cannot be resolved to a type\n"
				+ "	OWLObjectSomeRestriction cannot be resolved to a type\n"
				+ "	OWLClass cannot be resolved to a type\n"
				+ "	OWLObjectSomeRestriction cannot be resolved to a type\n"
				+ "");
	}

	/**
	 * Throws Error on every call, so no class data is collected into the classes map.
	 */
	public void getAllClasses() {
		throw new Error("Unresolved compilation problems: \n"
				+ "	OWLClass cannot be resolved to a type\n"
				+ "	OWLOntology cannot be resolved to a type\n"
				+ "");
	}
	
	/**
	 * Declared to throw Exception, but the Error thrown here is not an Exception subtype, so a
	 * caller's catch (Exception) lets it propagate.
	 */
	public void getHeadNounsOfClasses() throws Exception {
		throw new Error("Unresolved compilation problems: \n"
				+ "	Words cannot be resolved to a type\n"
				+ "	Words cannot be resolved to a type\n"
				+ "	Words cannot be resolved to a type\n"
				+ "	Words cannot be resolved to a type\n"
				+ "	OWLClass cannot be resolved to a type\n"
				+ "	OWLOntology cannot be resolved to a type\n"
				+ "	Words cannot be resolved to a type\n"
				+ "	Words cannot be resolved to a type\n"
				+ "	Words cannot be resolved to a type\n"
				+ "	Words cannot be resolved to a type\n"
				+ "	Words cannot be resolved to a type\n"
				+ "	Words cannot be resolved to a type\n"
				+ "	Words cannot be resolved to a type\n"
				+ "	Words cannot be resolved to a type\n"
				+ "	Words cannot be resolved to a type\n"
				+ "	Words cannot be resolved to a type\n"
				+ "	Words cannot be resolved to a type\n"
				+ "	Words cannot be resolved to a type\n"
				+ "	Words cannot be resolved to a type\n"
				+ "");
	}
	/**
	 * Throws Error whatever the contents of the maps, so a caller that runs this check after
	 * collecting head nouns gets no result from it.
	 */
	public void checkPattern1() throws Exception {
		throw new Error("Unresolved compilation problems: \n"
				+ "	OWLClass cannot be resolved to a type\n"
				+ "	OWLClass cannot be resolved to a type\n"
				+ "	OWLOntology cannot be resolved to a type\n"
				+ "	OWLDescription cannot be resolved to a type\n"
				+ "	OWLOntology cannot be resolved to a type\n"
				+ "	OWLClass cannot be resolved to a type\n"
				+ "	OWLClass cannot be resolved to a type\n"
				+ "	Words cannot be resolved to a type\n"
				+ "	MyWordNet cannot be resolved to a type\n"
				+ "");
	}
	/**
	 * Throws Error on every call, and since the method declares no checked exception, call sites
	 * are not required to handle anything.
	 */
	public void checkSth() {
		throw new Error("Unresolved compilation problems: \n"
				+ "	OWLClass cannot be resolved to a type\n"
				+ "	OWLOntology cannot be resolved to a type\n"
				+ "");
	}
	/**
	 * Returns void and throws Error each time, so oproperties and dproperties are never filled.
	 */
	public void getProperties() {
		throw new Error("Unresolved compilation problems: \n"
				+ "	OWLDataProperty cannot be resolved to a type\n"
				+ "	OWLOntology cannot be resolved to a type\n"
				+ "	Words cannot be resolved to a type\n"
				+ "	Words cannot be resolved to a type\n"
				+ "	OWLObjectProperty cannot be resolved to a type\n"
				+ "	OWLOntology cannot be resolved to a type\n"
				+ "	Words cannot be resolved to a type\n"
				+ "	Words cannot be resolved to a type\n"
				+ "	ReferencedObjectPropertyCount cannot be resolved to a type\n"
				+ "	ReferencedDataPropertyCount cannot be resolved to a type\n"
				+ "	OWLObjectProperty cannot be resolved to a type\n"
				+ "	OWLOntology cannot be resolved to a type\n"
				+ "	OWLObjectPropertyExpression cannot be resolved to a type\n"
				+ "	OWLOntology cannot be resolved to a type\n"
				+ "	OWLOntology cannot be resolved to a type\n"
				+ "	OWLClass cannot be resolved to a type\n"
				+ "	OWLDescription cannot be resolved to a type\n"
				+ "	OWLDescription cannot be resolved to a type\n"
				+ "	OWLOntology cannot be resolved to a type\n"
				+ "	OWLClass cannot be resolved to a type\n"
				+ "	OWLDescription cannot be resolved to a type\n"
				+ "	OWLDescription cannot be resolved to a type\n"
				+ "");
	}
	/**
	 * Throws Error on every call without changing any field, so object state is the same after the
	 * failed call as before it.
	 */
	public void getEqClasses() {
		throw new Error("Unresolved compilation problems: \n"
				+ "	OWLClass cannot be resolved to a type\n"
				+ "	OWLOntology cannot be resolved to a type\n"
				+ "	OWLDescription cannot be resolved to a type\n"
				+ "	OWLOntology cannot be resolved to a type\n"
				+ "	OWLObjectIntersectionOf cannot be resolved to a type\n"
				+ "	OWLNaryBooleanDescription cannot be resolved to a type\n"
				+ "	OWLNaryBooleanDescription cannot be resolved to a type\n"
				+ "	OWLDescription cannot be resolved to a type\n"
				+ "	OWLClass cannot be resolved to a type\n"
				+ "	OWLObjectSomeRestriction cannot be resolved to a type\n"
				+ "	OWLObjectSomeRestriction cannot be resolved to a type\n"
				+ "	OWLClass cannot be resolved to a type\n"
				+ "	OWLObjectSomeRestriction cannot be resolved to a type\n"
				+ "");
	}

}
