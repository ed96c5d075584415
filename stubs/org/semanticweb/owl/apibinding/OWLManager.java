// Stands in for OWL API 2's OWLManager, which no registry serves: hands on to OWL API 5.
package org.semanticweb.owl.apibinding;

import org.semanticweb.owl.model.OWLOntologyManager;

public class OWLManager
{
	public static OWLOntologyManager createOWLOntologyManager()
	{
		return new OWLOntologyManager(org.semanticweb.owlapi.apibinding.OWLManager.createOWLOntologyManager());
	}
}
