// Stands in for OWL API 2's OWLOntologyManager, which no registry serves: hands on to OWL API 5.
package org.semanticweb.owl.model;

import java.net.URI;

import org.semanticweb.owl.vocab.NamespaceOWLOntologyFormat;
import org.semanticweb.owlapi.formats.PrefixDocumentFormat;
import org.semanticweb.owlapi.model.IRI;
import org.semanticweb.owlapi.model.OWLDocumentFormat;
import org.semanticweb.owlapi.model.OWLOntologyCreationException;

public class OWLOntologyManager
{
	private org.semanticweb.owlapi.model.OWLOntologyManager manager;

	public OWLOntologyManager(org.semanticweb.owlapi.model.OWLOntologyManager manager)
	{
		this.manager=manager;
	}

	public OWLOntology loadOntologyFromPhysicalURI(URI uri) throws OWLOntologyCreationException
	{
		return new OWLOntology(manager.loadOntologyFromOntologyDocument(IRI.create(uri)));
	}

	public OWLDataFactory getOWLDataFactory()
	{
		return new OWLDataFactory(manager.getOWLDataFactory());
	}

	public OWLOntologyFormat getOntologyFormat(OWLOntology ontology)
	{
		OWLDocumentFormat format = manager.getOntologyFormat(ontology.ontology);
		if (format instanceof PrefixDocumentFormat) return new NamespaceOWLOntologyFormat((PrefixDocumentFormat)format);
		// Other formats come back as a bare OWLOntologyFormat here, while OWL API 2 returns the
		// loaded document's own format object.
		return new OWLOntologyFormat();
	}
}
