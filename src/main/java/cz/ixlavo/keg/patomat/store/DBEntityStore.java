package cz.ixlavo.keg.patomat.store;

import java.net.URI;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

import org.semanticweb.owl.apibinding.OWLManager;
import org.semanticweb.owl.model.OWLClass;
import org.semanticweb.owl.model.OWLDataFactory;
import org.semanticweb.owl.model.OWLDescription;
import org.semanticweb.owl.model.OWLEntity;
import org.semanticweb.owl.model.OWLObjectProperty;
import org.semanticweb.owl.model.OWLOntology;
import org.semanticweb.owl.model.OWLOntologyFormat;
import org.semanticweb.owl.model.OWLOntologyManager;
import org.semanticweb.owl.vocab.NamespaceOWLOntologyFormat;

import cz.ixlavo.keg.patomat.string.Words;

public class DBEntityStore
{
    private Connection con;

	private Statement stmt;
	private Statement stmt1;
	private Statement stmt2;
	private Statement stmt3;

	private ResultSet rs;
	private ResultSet rs1;
	private ResultSet rs2;
	private ResultSet rs3;

	private OWLOntologyManager manager;

	private OWLOntology ontology ;

	private String ontologyURI;

	private Words words;

	/**
	 * Loading happens here, so a URI that cannot be loaded makes construction fail.
	 */
	public DBEntityStore(String uri, Connection con) throws Exception
	{
		ontologyURI = uri;
		this.con=con;

		stmt = con.createStatement();
		stmt1 = con.createStatement();
		stmt2 = con.createStatement();
		stmt3 = con.createStatement();

		words = new Words(con);

		// creating manager
		manager =
			OWLManager.createOWLOntologyManager();

		// loading ontology
		ontology =
			manager.loadOntologyFromPhysicalURI(new URI(ontologyURI));

	}

	/**
	 * id is a position in a new list built from the set of referenced entities, so it is only
	 * meaningful against that set's iteration order.
	 */
	public int storeEntity(int id, int ontologyid)
	{
		// inserts entity to db, loads tokens
		// returns 0 if uri is not namespace + localname, eg. empty localname

		// eo - entity object
		OWLEntity eo = new ArrayList<OWLEntity>(ontology.getReferencedEntities()).get(id);

		String ns = eo.getURI().toString();
		String ln = eo.getLocalName();
		String uri = eo.getURI().toString();

		// The namespace is everything before the last occurrence of the local name; for "a#Paper"
		// with local name "Paper", f is 2 and ns becomes "a#".
		int f = ln.equals("") ? 0 : uri.lastIndexOf(ln);
		// An empty local name gives position 0, so such entities are not stored and 0 is
		// returned.
		if (f==0) return 0;
		assert(f>0);
		ns = ns.substring(0,f);

		return words.getEntity(ns,ln,uri,ontologyid);
	}

	public void processObjectProperties(ArrayList<URI> oproperties, int ontologyid)
	// ontology must be first instantiated
	{
		OWLDataFactory df = manager.getOWLDataFactory();

		for (URI uriProperty: oproperties)
		{
			// obtaining objectproperty
			OWLObjectProperty property = df.getOWLObjectProperty(uriProperty);
			assert(property != null);

			// Converts the property back into the same position that storeEntity uses to look it
			// up.
			storeEntity(new ArrayList<OWLEntity>(ontology.getReferencedEntities()).indexOf(property),ontologyid);

			// objectproperty ranges and domains
			for(OWLDescription desc: property.getRanges(ontology))
			{
				if (desc instanceof OWLClass)
				{
					// classes are not stored here
				}
			}
			for(OWLDescription desc: property.getDomains(ontology))
			{
				if (desc instanceof OWLClass)
				{
					// classes are not stored here
				}
			}
		}
	}

	/**
	 * Changes the ontology format's default prefix to the argument as a side effect, then returns
	 * the resulting default namespace.
	 */
	public String getNamespace(String namespace)
	// default namespace of ontology
	{
		OWLOntologyFormat format = manager.getOntologyFormat(ontology);
		// Assertions only run with -ea; without it, a different format fails at the cast below
		// with ClassCastException.
		assert(format instanceof NamespaceOWLOntologyFormat);

		NamespaceOWLOntologyFormat nsformat = ((NamespaceOWLOntologyFormat)format);
		nsformat.setDefaultPrefix(namespace);

		return nsformat.getDefaultNamespace();
	}



}
