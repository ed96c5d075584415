/*
 * Tests MainExplore on a local MariaDB database. Each test first builds the schema, and most then
 * load the two example ontologies listed in ontologies.txt and store all their entities. Helpers
 * run a query and collect its first column, and read the private rs2 result set by reflection
 * after findFrequentTokens. Other cases run the relation queries on a small in-memory Jena model
 * and check how local names are cut from URIs.
 */
package cz.ixlavo.keg.patomat.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import com.hp.hpl.jena.ontology.OntModel;
import com.hp.hpl.jena.ontology.OntModelSpec;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.vocabulary.RDFS;

import cz.ixlavo.keg.patomat.Printed;

public class MainExploreTest
{
	private static final String NS = "http://example.org/test#";

	private MainExplore m;
	private Connection con;

	@Before
	public void createTables() throws Exception
	{
		m = new MainExplore();
		con = DriverManager.getConnection("jdbc:mariadb://localhost:3306/patomat","patomat","patomat");
		m.createTables();
	}

	// the example database, built as the README's script builds it
	private void buildExample() throws Exception
	{
		storeExample();
		m.prepareTokens(false);
	}

	private void storeExample() throws Exception
	{
		m.loadOntologies("ontologies.txt");
		for (int id=1;id<=2;id++)
		{
			DBEntityStore store = new DBEntityStore("file:example/ontology"+id+".owl",con);
			// Stores entities 0, 1, 2 and so on until storeEntity throws IndexOutOfBoundsException
			// past the last one, which ends the loop for that ontology.
			try { for (int i=0;;i++) store.storeEntity(i,id); }
			catch (IndexOutOfBoundsException e) { }
		}
	}

	private List<String> column(ResultSet rs) throws Exception
	{
		List<String> values = new ArrayList<String>();
		while (rs.next()) values.add(rs.getString(1));
		return values;
	}

	private List<String> query(String sql) throws Exception
	{
		return column(con.createStatement().executeQuery(sql));
	}

	private List<String> frequentTokens(int ontologyid, double threshold, int num_tokens) throws Exception
	{
		// findFrequentTokens returns -1 here; the tokens it found are left in the private field
		// rs2, read by reflection, so that field name must stay as it is in MainExplore.
		assertEquals(-1, m.findFrequentTokens(ontologyid,threshold,num_tokens));
		Field rs2 = MainExplore.class.getDeclaredField("rs2");
		rs2.setAccessible(true);
		return column((ResultSet)rs2.get(m));
	}

	@Test
	public void createTablesMakesTheSchema() throws Exception
	{
		assertEquals(Arrays.asList("ENTITY","ONTOLOGY","OPENTITY","TOKEN","TOKEN_ENTITY"), query("select table_name from information_schema.tables where table_schema=database() order by table_name"));
		assertEquals(Arrays.asList("27"), query("select count(*) from information_schema.columns where table_schema=database() and table_name='OPENTITY'"));
	}

	@Test
	public void loadOntologiesStopsAtADuplicate() throws Exception
	{
		m.loadOntologies("ontologies.txt");
		// ONTOLOGY ids follow the order in which the file lists the URIs.
		assertEquals(Arrays.asList("file:example/ontology1.owl","file:example/ontology2.owl"), query("select uri from ONTOLOGY order by ontologyId"));

		// Building the schema again empties ONTOLOGY, so only the URIs from duplicates.txt follow.
		m.createTables();
		m.loadOntologies("duplicates.txt");
		// Loading halts at the first repeated URI, so only a.owl and b.owl are stored.
		assertEquals(Arrays.asList("file:a.owl","file:b.owl"), query("select uri from ONTOLOGY order by ontologyId"));
	}

	@Test
	public void prepareTokensLinksEntitiesToTokens() throws Exception
	{
		String longName = "hasAuthorWhoWroteTheFirstVersionOfThePaperThatWasAccepted";
		storeExample();
		// Added by hand with no namespace; the expected token list shows this long camel-case name
		// kept whole as one token.
		PreparedStatement insert = con.prepareStatement("insert into ENTITY (localname,ontologyId) values (?,2)");
		insert.setString(1,longName);
		insert.executeUpdate();
		// printTables prints token lines indented with a tab, which the next two checks look for.
		String out = Printed.by(() -> { m.prepareTokens(false); m.printTables(); });
		assertTrue(out, out.contains("\tConferencePaper\n"));
		assertTrue(out, out.contains("\tReviewer\n"));
		// both ontologies name Paper: one token, and not the longer ConferencePaper
		assertEquals(Arrays.asList("ConferencePaper",longName,"Paper","Paper","Person","Reviewer","writes"),
			query("select t.token from TOKEN t join TOKEN_ENTITY te on te.tokenId=t.tokenId order by t.token"));
	}

	@Test
	public void findFrequentTokensKeepsTokensOverTheThreshold() throws Exception
	{
		buildExample();
		// Lowering the threshold from 60 to 40 admits Person beside Paper for ontology 1; ontology
		// 2 at 40 gives Paper, ConferencePaper and Reviewer, in that order.
		assertEquals(Arrays.asList("Paper"), frequentTokens(1,60,3));
		assertEquals(Arrays.asList("Paper","Person"), frequentTokens(1,40,2));
		assertEquals(Arrays.asList("Paper","ConferencePaper","Reviewer"), frequentTokens(2,40,3));
	}

	@Test
	public void exploreOverOntologiesWritesResultsOfMarkedOntologies() throws Exception
	{
		buildExample();
		// Only ontology 1 gets doid=1, and only a 1.csv result file is expected.
		con.createStatement().executeUpdate("update ONTOLOGY set doid=1 where ontologyId=1");
		File results = new File("example/results");
		results.mkdirs();
		// Deleted first, so a leftover file cannot pass the check that 2.csv is absent.
		new File(results,"2.csv").delete();
		try
		{
			String out = Printed.by(() -> m.exploreOverOntologies(60));
			assertTrue(out, out.contains("Exploring for token 1 of 1: Paper\n"));
			// Splitting on the phrase gives one more piece than it has occurrences, so this
			// asserts the search ran exactly once.
			assertEquals(1, out.split("starting to find frequent tokens").length-1);
			assertEquals(Arrays.asList("-1;threshold=60.0;60.0;startingPoint 1"), Files.readAllLines(new File(results,"1.csv").toPath()));
			assertFalse(new File(results,"2.csv").exists());
		}
		finally
		{
			new File(results,"1.csv").delete();
			// Removing the directory succeeds only once 1.csv is gone, hence the order.
			results.delete();
		}
	}

	@Test
	public void queriesFindRelationsOfC() throws Exception
	{
		// Triples: C seeAlso C, C comment D, D subClassOf C and E subClassOf D.
		OntModel model = ModelFactory.createOntologyModel(OntModelSpec.OWL_MEM);
		model.setNsPrefix("",NS);
		Resource c = model.createResource(NS+"C");
		Resource d = model.createResource(NS+"D");
		model.add(c,RDFS.seeAlso,c);
		model.add(c,RDFS.comment,d);
		model.add(d,RDFS.subClassOf,c);
		model.add(model.createResource(NS+"E"),RDFS.subClassOf,d);

		StringWriter log = new StringWriter();
		m.queryStructuralRelations(new ArrayList<String>(),model,NS,"<"+NS+">",new PrintWriter(log,true));
		assertTrue(log.toString(), log.toString().startsWith(RDFS.seeAlso+","));
		// E has no comment triple of its own, yet the log pairs E with rdfs:comment; C, which E
		// reaches through D, has one.
		assertTrue(log.toString(), log.toString().contains(NS+"E,"+RDFS.comment+"\n"));

		String out = Printed.by(() -> m.queryTest(model));
		// D, the object of C's comment triple, is printed with rdfs:comment; C, which is seeAlso
		// of itself, is printed with rdfs:seeAlso.
		assertTrue(out, out.contains(NS+"D,"+RDFS.comment+"\n"));
		assertTrue(out, out.contains(NS+"C,"+RDFS.seeAlso+"\n"));
	}

	@Test
	public void getLocalnameTakesTheLastPart()
	{
		// Both a hash and a slash separator give the same local name.
		assertEquals("Paper", m.getLocalname("http://example.org/a/b#Paper"));
		assertEquals("Paper", m.getLocalname("http://example.org/a/Paper"));
	}
}
