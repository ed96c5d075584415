// Stands in for OWL API 2's OWLObjectProperty, which no registry serves: hands on to OWL API 5.
package org.semanticweb.owl.model;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.semanticweb.owlapi.model.OWLClassExpression;
import org.semanticweb.owlapi.search.EntitySearcher;

public class OWLObjectProperty extends OWLEntity
{
	OWLObjectProperty(org.semanticweb.owlapi.model.OWLObjectProperty entity)
	{
		super(entity);
	}

	public Set<OWLDescription> getRanges(OWLOntology ontology)
	{
		return descriptions(EntitySearcher.getRanges(entity.asOWLObjectProperty(), ontology.ontology));
	}

	public Set<OWLDescription> getDomains(OWLOntology ontology)
	{
		return descriptions(EntitySearcher.getDomains(entity.asOWLObjectProperty(), ontology.ontology));
	}

	// a named class as an OWLClass, any other class expression as a plain OWLDescription
	private static Set<OWLDescription> descriptions(Stream<OWLClassExpression> expressions)
	{
		return expressions.map(e -> e.isOWLClass() ? new OWLClass(e.asOWLClass()) : new OWLDescription() {})
			.collect(Collectors.toCollection(LinkedHashSet::new));
	}
}
