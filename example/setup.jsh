// Builds the example database: run from the project's root (see README).
import java.sql.*;
import cz.ixlavo.keg.patomat.store.*;
import org.semanticweb.owl.apibinding.OWLManager;

MainExplore m = new MainExplore();
m.createTables();
m.loadOntologies("ontologies.txt");
Connection con = DriverManager.getConnection("jdbc:mariadb://localhost:3306/patomat", "patomat", "patomat");
ResultSet rs = con.createStatement().executeQuery("select ontologyId, uri from ONTOLOGY");
while (rs.next())
{
	String uri = rs.getString("uri");
	int n = OWLManager.createOWLOntologyManager().loadOntologyFromPhysicalURI(new URI(uri)).getReferencedEntities().size();
	DBEntityStore store = new DBEntityStore(uri, con);
	for (int i=0;i<n;i++) store.storeEntity(i, rs.getInt("ontologyId"));
}
m.prepareTokens(false);
m.printTables();
con.createStatement().executeUpdate("update ONTOLOGY set doid=ontologyId");
/exit
