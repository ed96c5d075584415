// Stands in for OWL API 2's OWLDataFactory, which no registry serves: hands on to OWL API 5.
package org.semanticweb.owl.model;

import java.net.URI;

import org.semanticweb.owlapi.model.IRI;

public class OWLDataFactory
{
	private org.semanticweb.owlapi.model.OWLDataFactory factory;

	OWLDataFactory(org.semanticweb.owlapi.model.OWLDataFactory factory)
	{
		this.factory=factory;
	}

	public OWLObjectProperty getOWLObjectProperty(URI uri)
	{
		return new OWLObjectProperty(factory.getOWLObjectProperty(IRI.create(uri)));
	}
}
