// Stands in for OWL API 2's OWLOntology, which no registry serves: hands on to OWL API 5.
package org.semanticweb.owl.model;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.stream.Collectors;

public class OWLOntology
{
	org.semanticweb.owlapi.model.OWLOntology ontology;

	OWLOntology(org.semanticweb.owlapi.model.OWLOntology ontology)
	{
		this.ontology=ontology;
	}

	/**
	 * The signature in OWL API 5's sorted order, so that every call iterates alike.
	 */
	public Set<OWLEntity> getReferencedEntities()
	{
		return ontology.signature().sorted().map(OWLEntity::of).collect(Collectors.toCollection(LinkedHashSet::new));
	}
}
