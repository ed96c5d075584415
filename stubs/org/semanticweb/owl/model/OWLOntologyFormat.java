// Stands in for OWL API 2's OWLOntologyFormat, which no registry serves: a document format.
package org.semanticweb.owl.model;

public class OWLOntologyFormat
{
}
