/*
 * Builds and explores a MySQL token store over a set of ontologies: createTables drops and
 * recreates the ONTOLOGY, TOKEN, ENTITY, TOKEN_ENTITY and OPENTITY tables, loadOntologies fills
 * ONTOLOGY with one URI per resource line, and prepareTokens turns each entity local name into a
 * single token linked back to its entities. The main entry takes a percentage threshold and, for
 * each ontology whose doid is above zero, repeatedly asks findFrequentTokens for tokens shared
 * across enough ontologies, lowering the threshold by ten per pass and writing one CSV per
 * ontology. The connection and its statements are opened once in the constructor from explore.conf
 * and shared by all methods, and findFrequentTokens hands its rows back through the rs2 field
 * rather than its return value.
 */
package cz.ixlavo.keg.patomat.store;

import cz.ixlavo.keg.patomat.namepattern.NLP;

import java.io.BufferedReader;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Properties;

import com.hp.hpl.jena.ontology.OntModel;
import com.hp.hpl.jena.ontology.OntModelSpec;
import com.hp.hpl.jena.query.Query;
import com.hp.hpl.jena.query.QueryExecution;
import com.hp.hpl.jena.query.QueryExecutionFactory;
import com.hp.hpl.jena.query.QueryFactory;
import com.hp.hpl.jena.query.QuerySolution;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.RDFNode;

public class MainExplore
// with exploring databases
// inverse freq of predicates (old)
{

	private Connection con;

	/**
	 * Separate statements let result sets stay open across nested queries, because running a new
	 * query on a Statement closes the ResultSet it produced before.
	 */
	private Statement stmt;
	private Statement stmt1;
	private Statement stmt2;
	private Statement stmt3;

	private ResultSet rs;
	private ResultSet rs1;
	private ResultSet rs2;
	private ResultSet rs3;

	private String url1;

	/**
	 * Holds every property from explore.conf; the constructor reads path, url, user and password
	 * from it.
	 */
	private HashMap<String,String> conf;

	// logging
	private PrintWriter logResults;
	private PrintWriter logResults1;

	// stop slova a predlozky
	private HashSet<String> stopSlova;
	private HashSet<String> preps;

	private HashMap<String,Counts> counts;

	// cesta k ontologiam
	private String path;

	private NLP nlp;


	/**
	 * Reads url, user, password and path from the classpath resource explore.conf and connects.
	 */
	public MainExplore()
	{
		// Any failure here, such as a missing resource or a refused login, is only printed, so con
		// and the statements stay null and later database calls fail on them.
		try
		{
			Properties p = new Properties();
			p.load(this.getClass().getResourceAsStream("/explore.conf"));
			conf = new HashMap<String,String>();
			for (String key:p.stringPropertyNames()) conf.put(key,p.getProperty(key));

			// path is concatenated directly with names such as ontology<id>.owl and
			// results/<id>.csv, so it must end with a separator.
			path = conf.get("path");
			url1 = conf.get("url");
			con = DriverManager.getConnection(url1,conf.get("user"),conf.get("password"));
			stmt = con.createStatement();
			stmt1 = con.createStatement();
			stmt2 = con.createStatement();
			stmt3 = con.createStatement();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public static void main(String args[])
	{
		// The object, and with it the database connection, is created before the argument count is
		// checked.
		MainExplore m = new MainExplore();
		double threshold = 0;

		if (args.length!=1)
		{
			System.err.println("USAGE: MainExplore <threshold>");
			System.exit(1);
		}
		else
		{
			// The threshold is a percentage of all ontologies, e.g. 30 means a token must occur in
			// at least 30% of them.
			threshold = Double.parseDouble(args[0]);
		}

		try
		{
			m.exploreOverOntologies(threshold);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	public void createTables() throws Exception
	{
		// Each table is dropped first so a rerun starts empty, which discards all stored rows.
		stmt.executeUpdate("drop table if exists ONTOLOGY");
		stmt.executeUpdate("create table ONTOLOGY (ontologyId integer primary key NOT NULL AUTO_INCREMENT, uri varchar(200), title varchar(200), nsuri varchar(100), doid integer, constraint unique(uri))");

		stmt.executeUpdate("drop table if exists TOKEN");
		stmt.executeUpdate("create table TOKEN (tokenId integer primary key NOT NULL AUTO_INCREMENT, token varchar(200), constraint unique(token))");
		stmt.executeUpdate("create index token_idx on TOKEN (token)");

		stmt.executeUpdate("drop table if exists ENTITY");
		stmt.executeUpdate("create table ENTITY (entityId integer not null auto_increment primary key, localname varchar(200) null, nsuri varchar(100), etype integer, ontologyId integer)");

		stmt.executeUpdate("drop table if exists TOKEN_ENTITY");
		stmt.executeUpdate("create table TOKEN_ENTITY (tokenId int,entityId int)");

		stmt.executeUpdate("drop table if exists OPENTITY");
		String t_op = "create table OPENTITY  (ontologyId int, opentityId integer not null auto_increment primary key, entityId int, next_entityId int";
		// creating columns (tokens)
		int l = 5;
		t_op+= ", freqnumber int, freqfunc int, freqifunc int";
		// Each k from 1 to 5 adds four columns, so OPENTITY ends with 4 + 3 + 20 = 27 columns, and
		// one index per next_tokenk is created below.
		for (int k=1;k<=l;k++) t_op+=", next_token"+k+" int, next_number"+k+" int, next_func"+k+" int, next_ifunc"+k+" int";
		t_op+=")";
		stmt.executeUpdate(t_op);
		for (int k=1;k<=l;k++)
			stmt.executeUpdate("create index opentity"+k+"_idx on OPENTITY(opentityId,next_token"+k+")");

		// printing if it is index
		Statement stmtig = con.createStatement();
		// SHOW INDEX is MySQL syntax; Cardinality is read as a boolean, so any nonzero count
		// prints true.
		ResultSet rsig = stmtig.executeQuery("SHOW INDEX FROM OPENTITY");
		while (rsig.next())
		{
			String indexName = rsig.getString("Key_name");
			boolean hasCardinality = rsig.getBoolean("Cardinality");
			System.out.println(indexName + " " + hasCardinality);
		}
	}

	public void loadOntologies(String file)
	{
		BufferedReader vstup = null;
		String s;

		vstup = new BufferedReader(new InputStreamReader(this.getClass().getResourceAsStream("/"+file)));
		System.out.println("Loading and inserting entities from ontologies");

		try
			{
				// Each line becomes one ONTOLOGY row with only uri set; uri is unique, so a
				// repeated line throws and the lines after it are not inserted.
				PreparedStatement insertOntology = con.prepareStatement("insert into ONTOLOGY (uri) values (?)");

				// inserting ontologies
				while ((s=vstup.readLine())!=null)
				{
					insertOntology.setString(1,s);
					insertOntology.executeUpdate();
				}

				vstup.close();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
	}

	public void prepareTokens(boolean lemmatizeTokens) throws Exception
	// fills tables TOKEN and TOKEN_ENTITY from localnames in table ENTITY
	{
		String query;

		Statement stmt;
		ResultSet rs;
		stmt = con.createStatement();

		// Each whole local name is one token; distinct keeps the unique constraint on TOKEN from
		// failing when several entities share a name.
		query="insert into TOKEN (token) select distinct localname from ENTITY";
		stmt.executeUpdate(query);

		PreparedStatement tokenQuery = con.prepareStatement("select tokenId from TOKEN where token=?");
		PreparedStatement tokenInsert = con.prepareStatement("insert into TOKEN_ENTITY (entityId,tokenId) values (?,?)");

		rs = stmt.executeQuery("select entityId,localname from ENTITY");
		while (rs.next())
		{
			String token = rs.getString("localname");
			// Entities with a null or empty local name get no TOKEN_ENTITY row.
			if (token==null || token.equals("")) continue;

			tokenQuery.setString(1,token);
			ResultSet rst = tokenQuery.executeQuery();
			if (rst.next())
			{
				tokenInsert.setInt(1,rs.getInt("entityId"));
				tokenInsert.setInt(2,rst.getInt("tokenId"));
				tokenInsert.executeUpdate();
			}
			rst.close();
		}
		rs.close();
		tokenQuery.close();
		tokenInsert.close();

		// The indexes are built after the bulk inserts, so the inserts do not maintain them row by
		// row.
		stmt.executeUpdate("create index i1 on TOKEN_ENTITY(tokenId,entityId)");
		stmt.executeUpdate("create index i2 on ENTITY(entityId)");
		stmt.executeUpdate("create index i3 on ENTITY(localname)");
		stmt.close();
	}

	public void exploreOverOntologies(double originalThreshold)
	/* Threshold in Monsters and Bullets is <0;1>, but here <0;100> is used*/
	{
		// load from ontology id
		try
		{
			// rs1 stays open over the whole loop, which works because findFrequentTokens runs its
			// own PreparedStatement instead of stmt1.
			rs1=stmt1.executeQuery("select * from ONTOLOGY where doid>0");
			while (rs1.next())
			{

				// Each ontology starts again from the threshold passed in.
				double threshold = originalThreshold;

				int ontologyid=rs1.getInt("ontologyId");

			    // finds frequent tokens in databases
			    // and explores over all other ontologies with these frequent tokens
				do
				{
					// The file is truncated on every pass, so only the last pass's output for an
					// ontology remains.
					logResults = new PrintWriter(new FileWriter(path+"results/"+ontologyid+".csv"));

					double curr_threshold = threshold;

					Date datestart = new Date();
					System.out.println(datestart.toString()+" starting to find frequent tokens");

			    	// Must run before rs2 is read, since it sets rs2; the 3 caps the tokens
			    	// returned per pass.
			    	int cc=findFrequentTokens(ontologyid,curr_threshold,3);

			    	logResults.println(cc+";threshold="+originalThreshold+";"+curr_threshold+";startingPoint "+ontologyid);

			    	// seznam tokenu s cetnosti
			    	ArrayList<String> distinctTokens = new ArrayList<String>();
					while (rs2.next())
					{
						String token1 = rs2.getString(1);
						distinctTokens.add(token1);
					}

					int cid=1;
					for (String token1:distinctTokens)
					{
						if (stopSlova!=null && stopSlova.contains(token1)) continue;

						// threshold can't exceed the number of distinct tokens
						if (distinctTokens.size()<curr_threshold) threshold = distinctTokens.size();
							else threshold = curr_threshold;

						System.out.println("Exploring for token "+cid+" of "+distinctTokens.size()+": "+token1);

						cid++;
					}
					System.out.println(logResults);
					logResults.close();
					// decrementing threshold conditions
					threshold-=10;
					// Passes run at the threshold, then ten less each time while it stays at least
					// 5: from 30 they are 30, 20, 10. If a pass found fewer tokens than the
					// threshold and at least one was not skipped, threshold was lowered to that
					// count, e.g. 2, so 2 - 10 ends the loop at once.
					if (threshold<5) break;
			    }
				while (true);

			}
		}
		catch (Exception e) { e.printStackTrace(); }

	}

	/**
	 * Loads ontology<id>.owl from path into an in-memory OWL DL model with rule inference. Always
	 * returns -1, which is logged as the count. Sets rs2 to the tokens linked to entities of this
	 * ontology and of at least threshold percent of all ontologies, most shared first, at most
	 * num_tokens rows.
	 */
	public int findFrequentTokens(int ontologyid, final double threshold, int num_tokens) throws Exception
	{
		System.out.println(new Date().toString()+" Starting creating new ontology model");

    	OntModel model = ModelFactory.createOntologyModel(OntModelSpec.OWL_DL_MEM_RULE_INF);
    	model.read(path+"ontology"+ontologyid+".owl");

    	System.out.println(new Date().toString()+" Ontology loaded");

		// With 40 ontologies and threshold 10, count(distinct e.ontologyId)*100 >= 400 requires
		// the token in at least 4 ontologies; sum(e.ontologyId=?) counts 1 per row of this
		// ontology, so the token must also occur here. Ties in sharing are ordered by token text.
		PreparedStatement tokensQuery = con.prepareStatement("select t.token from TOKEN t"
			+" join TOKEN_ENTITY te on te.tokenId=t.tokenId join ENTITY e on e.entityId=te.entityId"
			+" group by t.tokenId, t.token"
			+" having sum(e.ontologyId=?)>0 and count(distinct e.ontologyId)*100>=?*(select count(*) from ONTOLOGY)"
			+" order by count(distinct e.ontologyId) desc, t.token limit ?");
		tokensQuery.setInt(1,ontologyid);
		tokensQuery.setDouble(2,threshold);
		tokensQuery.setInt(3,num_tokens);
		// tokensQuery is left open, since closing a statement closes the ResultSet kept in rs2.
		rs2 = tokensQuery.executeQuery();

    	return -1;
	}

	/**
	 * Both queries start from the resource whose URI is namespace followed by C; the first prints,
	 * on one line, each predicate linking it to itself, and the second prints a line per pair of a
	 * subclass p of some c and the predicate p1 leading from C to c, where c is defined by the
	 * ontology or is a subclass of C. ontology is inserted verbatim, so it must already be a
	 * SPARQL term such as <uri>.
	 */
	public void queryStructuralRelations(ArrayList<String> entitiesSharingToken, OntModel model, String namespace,
			String ontology, PrintWriter logResults)
	{
		// exploring explicit relations and inferred entities
		String queryString =
			"PREFIX owl: <http://www.w3.org/2002/07/owl#>" +
			"PREFIX rdfs: <http://www.w3.org/2000/01/rdf-schema#>" +
			"PREFIX xsd: <http://www.w3.org/2001/XMLSchema#>" +
			"SELECT ?p1"+
			" WHERE {" +
           "<"+namespace+"C> ?p1 <"+namespace+"C>. " +
           "}";
		  Query query = QueryFactory.create(queryString);
		  QueryExecution qe = QueryExecutionFactory.create(query, model);
		  com.hp.hpl.jena.query.ResultSet result = qe.execSelect();

		    while (result.hasNext())
		    {
		    	QuerySolution soln = result.nextSolution();
		    	RDFNode v = soln.get("p1");              // Get a result variable by name.
		    	logResults.print(v+",");
		    }
		    qe.close();

    	queryString =
			"PREFIX owl: <http://www.w3.org/2002/07/owl#>" +
			"PREFIX rdfs: <http://www.w3.org/2000/01/rdf-schema#>" +
			"PREFIX xsd: <http://www.w3.org/2001/XMLSchema#>" +
			"SELECT ?p ?p1"+
			" WHERE {" +
           "<"+namespace+"C> ?p1 ?c. " +
           "{" +
           "?c rdfs:isDefinedBy "+ontology+". " +
           "?p rdfs:subClassOf ?c. " +
           "}" +
           "UNION" +
           "{" +
           "?c rdfs:subClassOf <"+namespace+"C>. " +
           "?p rdfs:subClassOf ?c. " +
           "}" +
           "}";
		  query = QueryFactory.create(queryString);
		  qe = QueryExecutionFactory.create(query, model);
		  result = qe.execSelect();
		    while (result.hasNext())
		    {
		    	QuerySolution soln = result.nextSolution();
		    	RDFNode v = soln.get("p");              // Get a result variable by name.
		    	RDFNode v1 = soln.get("p1");
		    	logResults.println(v+","+v1);
		    }
		    qe.close();
	}

	public void queryTest(OntModel model)
	{
		// If the model has no default prefix, namespace is null and string concatenation makes the
		// subject URI nullC.
		String namespace = model.getNsPrefixURI("");
		  String queryString =
			"PREFIX owl: <http://www.w3.org/2002/07/owl#>" +
			"PREFIX rdfs: <http://www.w3.org/2000/01/rdf-schema#>" +
			"PREFIX xsd: <http://www.w3.org/2001/XMLSchema#>" +
			"SELECT ?p ?p1"+
			" WHERE {" +
           "<"+namespace+"C> ?p1 ?p. " +
           "}";
		  Query query = QueryFactory.create(queryString);
		  QueryExecution qe = QueryExecutionFactory.create(query, model);
		  com.hp.hpl.jena.query.ResultSet result = qe.execSelect();

		    while (result.hasNext())
		    {
		    	QuerySolution soln = result.nextSolution();
		    	RDFNode v1 = soln.get("p");              // Get a result variable by name.
		    	RDFNode v2 = soln.get("p1");
		    	System.out.println(v1+","+v2);
		    }
		    qe.close();
	}

	public void exploreOP(int ontologyid,PrintWriter logResults) throws Exception
	{
	}

	public void printTables() throws Exception
	{
		// print table similarly as the text file
		Statement stmt = con.createStatement();

		// Columns 1 and 2 are tokenId and token as created in createTables.
		ResultSet rs = stmt.executeQuery("select * from TOKEN order by token");
		while (rs.next())
		{
			System.out.println(rs.getInt(1)+"\t"+rs.getString(2));
		}
	}

	public String getLocalname(String uri)
	// the part after the last '#', or after the last '/' where there is no '#'
	{
		int i = uri.lastIndexOf('#');
		if (i<0) i = uri.lastIndexOf('/');
		return uri.substring(i+1);
	}

}
