package cz.ixlavo.keg.patomat.string;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class Words
// entities of table ENTITY
{
	private Connection con;

	public Words(Connection con)
	{
		this.con=con;
	}

	/**
	 * Returns the entityId of the ENTITY row (localname, nsuri, ontologyId), inserting that row
	 * first when it is not there yet. Returns 0 when the database fails.
	 */
	public int getEntity(String ns, String ln, String uri, int ontologyid)
	{
		try
		{
			PreparedStatement entityQuery = con.prepareStatement("select entityId from ENTITY where localname=? and nsuri=? and ontologyId=?");
			entityQuery.setString(1,ln);
			entityQuery.setString(2,ns);
			entityQuery.setInt(3,ontologyid);
			ResultSet rs = entityQuery.executeQuery();
			if (rs.next()) return rs.getInt("entityId");

			PreparedStatement entityInsert = con.prepareStatement("insert into ENTITY (localname,nsuri,ontologyId) values (?,?,?)", Statement.RETURN_GENERATED_KEYS);
			entityInsert.setString(1,ln);
			entityInsert.setString(2,ns);
			entityInsert.setInt(3,ontologyid);
			entityInsert.executeUpdate();
			rs = entityInsert.getGeneratedKeys();
			rs.next();
			return rs.getInt(1);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return 0;
	}
}
