// Stands in for OWL API 2's OWLEntity, which no registry serves: hands on to OWL API 5.
package org.semanticweb.owl.model;

import java.net.URI;

public class OWLEntity
{
	org.semanticweb.owlapi.model.OWLEntity entity;

	OWLEntity(org.semanticweb.owlapi.model.OWLEntity entity)
	{
		this.entity=entity;
	}

	static OWLEntity of(org.semanticweb.owlapi.model.OWLEntity entity)
	{
		if (entity.isOWLClass()) return new OWLClass(entity.asOWLClass());
		if (entity.isOWLObjectProperty()) return new OWLObjectProperty(entity.asOWLObjectProperty());
		return new OWLEntity(entity);
	}

	public URI getURI()
	{
		return entity.getIRI().toURI();
	}

	/**
	 * The IRI's remainder, "" where it has none.
	 */
	public String getLocalName()
	{
		return entity.getIRI().getRemainder().orElse("");
	}

	public boolean equals(Object o)
	{
		return o instanceof OWLEntity && entity.equals(((OWLEntity)o).entity);
	}

	public int hashCode()
	{
		return entity.hashCode();
	}
}
