/*
 * Collects one issue's data from tokenised lines: season and issue numbers, home advantage, the
 * transfer-listing flag, two lists of players for sale, every fixture and two configuration
 * values. parseInfo is called once per line and dispatches on the first token. findMyMatches then
 * copies one team's fixtures from allMatches into myMatches, sorted by match id. The lookups that
 * take a match number read myMatches by 1-based position, so they depend on the team last passed
 * to findMyMatches; hasCupMatch, hasDerbies and isDerby rebuild it themselves.
 */
import java.util.ArrayList;
import java.util.StringTokenizer;

public class IssueDataHolder {
	
	private Rosedale rosed;
	
	private int season;
	private int issue;
	private int homeAdvantage;
	private boolean canTransferList;
	private ArrayList<TransferlistedPlayer> offeredPlayers;
	private ArrayList<TransferlistedPlayer> transferPlayers;
	private ArrayList<Fixture> allMatches;
	private ArrayList<Fixture> myMatches;
	private String versionWarning;
	
	private int lastReleasedVersion;
	
	public IssueDataHolder(Rosedale rosed) {
		
		this.rosed = rosed;
		
		offeredPlayers = new ArrayList<TransferlistedPlayer>();
		transferPlayers = new ArrayList<TransferlistedPlayer>();
		allMatches = new ArrayList<Fixture>();
		myMatches = new ArrayList<Fixture>();
		
	}
	
	public boolean anythingForSale() {
		
		boolean funnet = false;
		
		if (offeredPlayers.size()>0) { funnet = true; }
		if (transferPlayers.size()>0) { funnet = true; }
		return funnet;
	}
	
	public boolean canTransferList() {
		
		return canTransferList;
	}
	
	public ArrayList<TransferlistedPlayer> getGMsAuction() {
		
		return offeredPlayers;
	}
	
	public ArrayList<TransferlistedPlayer> getTransferlist() {
		
		return transferPlayers;
	}
	
	public int getHomeAdvantage () {
		
		return homeAdvantage;
	}
	
	public int getIssue() {
		
		return issue;
	}
	
	/**
	 * nummer is 1-based; any failure, such as a number outside 1..size, is swallowed and "" is
	 * returned.
	 */
	public String getNameFromTransferList(int nummer) {
		
		String navn = "";
		
		try{navn = transferPlayers.get(nummer - 1).getName(); }
		catch (Exception e) { }
		
		return navn;
		
	}
	
	/**
	 * Returns the side of fixture nr that is not lag. For home "A", away "B" and lag "B", home
	 * does not equal lag, so "A" is returned. It reads myMatches, so findMyMatches must already
	 * have run for lag.
	 */
	public String getOpponent(String lag, int nr) {
		
		Fixture tempen = getMyMatch(nr);
		String motstander = tempen.getHome();
		
		if (motstander.equals(lag)) {
			
			motstander = tempen.getAway();
		}
		
		return motstander;
	}
	
	public int getSeason() {
		
		return season;
	}
	
	/**
	 * The index is 1-based; an out-of-range number is not caught here, so the list's
	 * IndexOutOfBoundsException reaches the caller.
	 */
	public Fixture getMyMatch(int nummer) {
		
		return myMatches.get(nummer - 1);
	}
	
	/**
	 * Clearing first keeps repeated calls from piling up entries; each fixture where lag is home
	 * or away is inserted in id order.
	 */
	public void findMyMatches(String lag) {
		
		myMatches.clear();
		
		for (int q = 0; q < allMatches.size(); q++) {
			
			Fixture temp = allMatches.get(q);
			
			if (	(temp.getHome().equals(lag)) ||
					(temp.getAway().equals(lag)) ) { putFixtureAsMine(temp); }
		}
	}
	
	/**
	 * innsettPos ends one past the last entry with a smaller id, so the list stays ascending. With
	 * ids [3, 7] and 5 inserted, q=0 sets the position to 1, q=1 leaves it, and 5 lands at index
	 * 1, giving [3, 5, 7]. An equal id goes before the existing one.
	 */
	private void putFixtureAsMine(Fixture inns) {
		
		int matchid = inns.getMatchID();
		
		int innsettPos = 0;
		
		for (int q = 0; q < myMatches.size(); q++) {
			
			if (myMatches.get(q).getMatchID() < matchid) { innsettPos = q+1; }
		}
		
		myMatches.add(innsettPos,inns);
	}
	
	
	/**
	 * Reads the record type, then a fixed number of further tokens for that type; an unknown type
	 * reads nothing more. A missing token or a non-numeric one where a number is parsed throws
	 * NoSuchElementException or NumberFormatException to the caller. For type 0, earlier fields
	 * may already be set by then; types 1 to 3 add nothing, because the object is added only after
	 * all its tokens are read.
	 */
	public void parseInfo(StringTokenizer inns) {
		
		int type = Integer.parseInt(inns.nextToken());
		
		if (type==0) { // season/issue
			
			season = Integer.parseInt(inns.nextToken());
			issue = Integer.parseInt(inns.nextToken());
			
			homeAdvantage = Integer.parseInt(inns.nextToken());
			String verdi = inns.nextToken();
			canTransferList = true;
			// Any value other than "0" allows transfer listing.
			if (verdi.equals("0")) { canTransferList = false; }
		}
		
		if (type==1) {	// GM's auction
		
			TransferlistedPlayer temp = new TransferlistedPlayer();
			
			String data = inns.nextToken();
			temp.setPositions(data);
			
			data = inns.nextToken();
			temp.setNumericAge(Integer.parseInt(data));
			
			data = inns.nextToken();
			temp.setSkill(Integer.parseInt(data));
			
			data = inns.nextToken();
			temp.setPotential(Integer.parseInt(data));
			
			data = inns.nextToken();
			temp.setHalfCoachingCosts(Integer.parseInt(data));
			
			data = inns.nextToken();
			temp.setNLValue(Integer.parseInt(data));
			
			offeredPlayers.add(temp);
			// Set after add, so the lot number is the 1-based list position; the third type 1
			// record gets 3.
			temp.setOriginalLotNr(offeredPlayers.size());
			
		}
		
		if (type==2) {	// Spillerbørsen
			
			TransferlistedPlayer temp = new TransferlistedPlayer();
			
			String data = inns.nextToken();
			temp.setPositions(data);
			
			data = inns.nextToken();
			temp.setNumericAge(Integer.parseInt(data));
			
			data = inns.nextToken();
			temp.setSkill(Integer.parseInt(data));
			
			data = inns.nextToken();
			temp.setPotential(Integer.parseInt(data));
			
			data = inns.nextToken();
			temp.setHalfCoachingCosts(Integer.parseInt(data));
			
			data = inns.nextToken();
			temp.setNLValue(Integer.parseInt(data));
			
			data = inns.nextToken();
			temp.setMinimumBid(data);
			
			data = inns.nextToken();
			temp.setMisc(data);
			
			data = inns.nextToken();
			temp.setName(data);
			
			transferPlayers.add(temp);
			// Same 1-based numbering as the GM auction list, but counted separately for this list.
			temp.setOriginalLotNr(transferPlayers.size());
			
		}
		
		if (type==3) {	// Fixtures
			
			Fixture temp = new Fixture();
			temp.setMatchID(Integer.parseInt(inns.nextToken()));
			temp.setHome(inns.nextToken());
			temp.setAway(inns.nextToken());
			
			String verdi = inns.nextToken();
			boolean derben = false;
			// Only the exact token "1" marks a derby.
			if (verdi.equals("1")) { derben = true; }
			
			temp.setDerby(derben);
			allMatches.add(temp);
		}
		
		if (type==4) {	// Download validation
			
			// Nothing is stored here; the number goes straight to rosed.validateDownload.
			rosed.validateDownload(Integer.parseInt(inns.nextToken()));
			
		}
		
		if (type==5) {	// Configfila
			lastReleasedVersion = Integer.parseInt(inns.nextToken());
		}
		
		if (type==6) {	// Config 2
			
			setVersionWarning(inns.nextToken());
		}
	}
	
	public int getLastReleasedVersion() {
		return lastReleasedVersion;
	}

	/**
	 * True when lag has three or more fixtures; rebuilds myMatches for lag as a side effect.
	 */
	public boolean hasCupMatch(String lag) {
		
		findMyMatches(lag);
		boolean funnet = true;
		
		if (myMatches.size()<3) { funnet = false; }
		
		return funnet;
		
	}
	
	public boolean hasDerbies(String lag) {
		
		boolean funnet = false;
		
		findMyMatches(lag);
		
		for (int i = 0; i < myMatches.size(); i++) {
			
			if (myMatches.get(i).isDerby()) { funnet = true; }
		}
		
		return funnet;
		
	}
	
	/**
	 * Rebuilds myMatches for lag, then reads fixture nr (1-based); an out-of-range number returns
	 * false.
	 */
	public boolean isDerby(String lag, int nr) {
		
		findMyMatches(lag);
		
		boolean funnet = false;
		
		try { funnet = myMatches.get(nr-1).isDerby(); } catch (Exception e) {}
		
		return funnet;
		
	}
	
	/**
	 * Reads myMatches as last built and returns 0 for a number outside 1..size.
	 */
	public int getGlobalMatchID(int nr) {
		
		int id = 0;
		
		try {		id = myMatches.get(nr-1).getMatchID();	}
		catch (Exception e) { }
		
		return id;
	}
	
	/**
	 * id is a 1-based position in myMatches, not a match id; out of range, the trace is printed
	 * and null is returned.
	 */
	public Fixture getFixture(int id) {
		
		Fixture f = null;
		
		try{
		
		f = myMatches.get(id-1);
		
		} catch (Exception e) { e.printStackTrace(); }
		
		return f;
	}
	
	public void setVersionWarning(String warning) {
		
		versionWarning = warning;
	}
	
	public String getVersionWarning() {
		
		return versionWarning;
	}
	
	/**
	 * Count for the team last passed to findMyMatches.
	 */
	public int numberOfMatches() {
		return myMatches.size();
	}
}
