// Stands in for OWL API 2's NamespaceOWLOntologyFormat, which no registry serves: hands on to
// OWL API 5's PrefixDocumentFormat.
package org.semanticweb.owl.vocab;

import org.semanticweb.owl.model.OWLOntologyFormat;
import org.semanticweb.owlapi.formats.PrefixDocumentFormat;

public class NamespaceOWLOntologyFormat extends OWLOntologyFormat
{
	private PrefixDocumentFormat format;

	public NamespaceOWLOntologyFormat(PrefixDocumentFormat format)
	{
		this.format=format;
	}

	public void setDefaultPrefix(String namespace)
	{
		format.setDefaultPrefix(namespace);
	}

	public String getDefaultNamespace()
	{
		return format.getDefaultPrefix();
	}
}
