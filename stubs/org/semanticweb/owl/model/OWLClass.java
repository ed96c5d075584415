// Stands in for OWL API 2's OWLClass, which no registry serves: hands on to OWL API 5.
package org.semanticweb.owl.model;

public class OWLClass extends OWLEntity implements OWLDescription
{
	OWLClass(org.semanticweb.owlapi.model.OWLClass entity)
	{
		super(entity);
	}
}
