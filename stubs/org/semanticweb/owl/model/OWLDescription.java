// Stands in for OWL API 2's OWLDescription, which no registry serves: a class expression.
package org.semanticweb.owl.model;

public interface OWLDescription
{
}
