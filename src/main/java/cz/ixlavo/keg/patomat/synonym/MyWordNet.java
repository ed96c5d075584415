package cz.ixlavo.keg.patomat.synonym;

/**
 * Only the type of NamePatternDetection's myWordNet field; nothing calls a member of it.
 */
public class MyWordNet
{
}
