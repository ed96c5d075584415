package cz.ixlavo.keg.patomat.store;

class Counts
// with inverese frequency of predicates
{
	// number of entities where it is present
	public int number;

	// number of functional entities (on its right side or as previous for inverse path)
	public int func;

	// number of inverse functional entities (on left side or as next for inverse path)
	public int inv_func;

	/**
	 * Prints the three counts in field order, for example [4,1,0].
	 */
	public String toString()
	{
		return "["+number+","+func+","+inv_func+"]";
	}
}
