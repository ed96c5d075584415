/*
 * Tests DBEntityStore against a local MariaDB database: before each test, MainExplore builds the
 * tables and loads the ontology list, and a store is opened on the first example ontology. Helpers
 * read one ENTITY row back and count all rows, so each test can check what storeEntity and
 * processObjectProperties wrote.
 */
package cz.ixlavo.keg.patomat.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

public class DBEntityStoreTest
{
	private Connection con;
	private DBEntityStore store;

	@Before
	public void loadOntology() throws Exception
	{
		MainExplore m = new MainExplore();
		m.createTables();
		m.loadOntologies("ontologies.txt");
		con = DriverManager.getConnection("jdbc:mariadb://localhost:3306/patomat","patomat","patomat");
		store = new DBEntityStore("file:example/ontology1.owl",con);
	}

	private String entity(int id) throws Exception
	{
		PreparedStatement entityQuery = con.prepareStatement("select localname,nsuri,ontologyId from ENTITY where entityId=?");
		entityQuery.setInt(1,id);
		ResultSet rs = entityQuery.executeQuery();
		// Local name, namespace URI and ontology id joined by spaces, or null when no row has that
		// id.
		return rs.next() ? rs.getString(1)+" "+rs.getString(2)+" "+rs.getInt(3) : null;
	}

	private int entities() throws Exception
	{
		ResultSet rs = con.createStatement().executeQuery("select count(*) from ENTITY");
		rs.next();
		return rs.getInt(1);
	}

	@Test
	public void storeEntityInsertsOnceAndSkipsEmptyLocalNames() throws Exception
	{
		// Entity index 0 of the first example ontology is Paper; storing it a second time must
		// give the same id and still leave one row.
		int id = store.storeEntity(0,1);
		assertTrue(id>0);
		assertEquals("Paper http://example.org/ontology1# 1", entity(id));
		assertEquals(id, store.storeEntity(0,1));
		assertEquals(1, entities());

		// A one-class ontology whose IRI ends in a slash, so its local name is empty; storeEntity
		// then gives 0 and adds no row.
		File empty = File.createTempFile("empty",".owl");
		empty.deleteOnExit();
		Files.write(empty.toPath(), ("<rdf:RDF xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\" xmlns:owl=\"http://www.w3.org/2002/07/owl#\">"
			+"<owl:Class rdf:about=\"http://example.org/empty/\"/></rdf:RDF>").getBytes());
		assertEquals(0, new DBEntityStore(empty.toURI().toString(),con).storeEntity(0,1));
		assertEquals(1, entities());
	}

	@Test
	public void processObjectPropertiesStoresEachProperty() throws Exception
	{
		store.processObjectProperties(new ArrayList<URI>(Arrays.asList(new URI("http://example.org/ontology1#writes"))),1);
		// Reading id 1 relies on the freshly built ENTITY table being empty, with ids starting at
		// 1.
		assertEquals("writes http://example.org/ontology1# 1", entity(1));
		assertEquals(1, entities());
	}

	@Test
	public void getNamespaceSetsTheDefaultPrefix()
	{
		// The given namespace becomes the default prefix and is returned as the namespace.
		assertEquals("http://example.org/other#", store.getNamespace("http://example.org/other#"));
	}
}
