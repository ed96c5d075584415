/*
 * Both entry points throw java.lang.Error at once with a fixed message: the constructor on any new
 * AnalyseOntology(), and main on any run of the class as a program, so neither does further work.
 */
package cz.ixlavo.keg.patomat.namepattern;

public class AnalyseOntology {
	
	public AnalyseOntology() {
		throw new Error("Unresolved compilation problems: \n"
				+ "	The import org.semanticweb cannot be resolved\n"
				+ "	The import org.semanticweb cannot be resolved\n"
				+ "	The import org.semanticweb cannot be resolved\n"
				+ "	OWLOntologyManager cannot be resolved to a type\n"
				+ "	OWLOntology cannot be resolved to a type\n"
				+ "	OWLManager cannot be resolved\n"
				+ "	OWLManager cannot be resolved\n"
				+ "");
	}
	public static void main(String[] args) {
		// Error is unchecked and is not an Exception, so a catch (Exception) block does not stop
		// it and the thread ends with a stack trace.
		throw new Error("Unresolved compilation problems: \n"
				+ "	OWLOntologyManager cannot be resolved to a type\n"
				+ "	OWLOntology cannot be resolved to a type\n"
				+ "	OWLManager cannot be resolved\n"
				+ "	OWLManager cannot be resolved\n"
				+ "");
	}
}
