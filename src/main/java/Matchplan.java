/*
 * Holds one team's plan for a match: an ordered list of MatchplanEntry objects pairing a Player
 * with a position code, per-position rough and home values, match identifiers, a home flag, an
 * opponent and a fixture, plus FremdQual and TalentMatch records. makeTwin produces a working copy
 * of the plan's lineup and values. overwritten and resurrect pass a state change to every attached
 * FremdQual and TalentMatch and set the plan's own flag to match.
 */
import java.util.Enumeration;
import java.util.Vector;

/**
 * Essence of cross-info.  Is a class which embodies the complete Match Plan.
 * Doubled as working matchplan and as storage mechanism for current matches.
 * Very important to be able to make twins of matchplans.
 */
public class Matchplan {
	private Vector<MatchplanEntry> players; // Vector of matchplanentries
	/**
	 * Rough values indexed by position code 1 to 5 (G, S, D, M, F) through getRough and setRough,
	 * which return 0 or ignore the call for any other code.
	 */
	private int roughg,roughs,roughd,roughm,roughf;
	/**
	 * Home values exist only for codes 3 to 5, and getHome returns 0 for every other code.
	 */
	private int homed,homem,homef;
	private int matchid,globalmatchid;
	private boolean home;
	private String opponent;
	private Vector<FremdQual> fremdqualis;
	private Vector<TalentMatch> talentmatches;
	private boolean invalid = false;
	private boolean isOverwritten = false;
	private Fixture fixture;
	
	public Matchplan() {
		players = new Vector<MatchplanEntry>();
		opponent = "";
		fremdqualis = new Vector<FremdQual>();
		talentmatches = new Vector<TalentMatch>();
	}
	public Matchplan(int mid) {
		matchid = mid;
		players = new Vector<MatchplanEntry>();
		opponent = "";
		fremdqualis = new Vector<FremdQual>();
		talentmatches = new Vector<TalentMatch>();
	}
	public void setFixture(Fixture f) {
		fixture = f;
	}
	public Fixture getFixture() {
		return fixture;
	}
	
	public void addFremdQual(FremdQual fq) {
		fremdqualis.add(fq);
	}
	/**
	 * The entry's name is copied from the player at the moment of adding, and offset becomes the
	 * entry's selection code. Nothing stops the same player being added twice.
	 */
	public void addPlayer(Player p, int offset) {
		String pl = p.getName();
		MatchplanEntry pe = new MatchplanEntry(pl,offset,p);
		players.add(pe);
	}
	public void addTalentMatch(TalentMatch tm) {
		talentmatches.add(tm);
	}
	
	public Enumeration<FremdQual> getFremdQualis() {
		return fremdqualis.elements();
	}
	public int getGlobalMatchID() {
		return globalmatchid;
	}
	public int getHome(int p) {
		if (p == 3) return homed;
		if (p == 4) return homem;
		if (p == 5) return homef;
		// If the player is a GK or sweeper, there is no homing advantage
		return 0; 
	}
	public int getMatchID() {
		return matchid;
	}
	public String getOpponent() {
		return opponent;
	}
	public Enumeration<MatchplanEntry> getPlayers() {
		return players.elements();
	}
	public int getRough(int p) {
		if (p == 1) return roughg;
		if (p == 2) return roughs;
		if (p == 3) return roughd;
		if (p == 4) return roughm;
		if (p == 5) return roughf;
		return 0;
	}
	public Enumeration<TalentMatch> getTalentMatches() {
		return talentmatches.elements();
	}
	public boolean isHome() {
		return home;
	}
	public boolean isInvalid() {
		return invalid;
	}
	public boolean isOverwritten() {
		return isOverwritten;
	}
	
	/**
	 * Each entry is rebuilt as a new MatchplanEntry around the same Player object, so the twin has
	 * its own list but shares Players with this plan. Match IDs, opponent and fixture stay at
	 * their defaults in the twin.
	 */
	public Matchplan makeTwin() {
		Matchplan tw = new Matchplan();
		Enumeration<MatchplanEntry> me = this.getPlayers();
		while(me.hasMoreElements()) {
			MatchplanEntry mpe = me.nextElement();
			tw.addPlayer(mpe.getPlayer(), mpe.getSelection());
		}
		tw.setRough(this.roughg,1);
		tw.setRough(this.roughs,2);
		tw.setRough(this.roughd,3);
		tw.setRough(this.roughm,4);
		tw.setRough(this.roughf,5);
		tw.setHome(this.home);
		tw.setHome(this.homed,3);
		tw.setHome(this.homem,4);
		tw.setHome(this.homef,5);
		tw.setInvalid(this.invalid);
		/*
		 * FremdQuals and talent matches are not copied.
		 */
		return tw;
	}
	/**
	 * The overwritten call reaches each attached FremdQual and TalentMatch before the plan's own
	 * flag is set, and resurrect reverses this in the same order.
	 */
	public void overwritten() {
		Enumeration<FremdQual> k = fremdqualis.elements();
		while(k.hasMoreElements()) {
			FremdQual f = k.nextElement();
			f.overwritten();
		}

		Enumeration<TalentMatch> tm = talentmatches.elements(); 
		while(tm.hasMoreElements()) {
			TalentMatch t = tm.nextElement();
			t.overwritten();
		}
		isOverwritten = true;

	}
	/**
	 * Determine duplicate entries, and if so remove one of them.
	 * There cannot be two identical entries in one match plan.
	 */
	public boolean removeDuplicateEntries() {
		// Only entries that are the very same object count as duplicates. Two separate entries for
		// the same player are kept.
		boolean remd = false;

		for (int i = 0; i < players.size()-1; i++) {
			for (int j = i+1; j < players.size(); j++) {
				MatchplanEntry mpe = players.get(i);
				// Both slots hold one object, so flagging it marks every occurrence at once.
				if (mpe == players.get(j)) { // A single reference, so that's the clue
					mpe.flagForRemoval();
					remd = true;
				}
			}
		}
		// List.remove(Object) drops the first occurrence, and the loop bound is re-read after each
		// removal. For example, [A, B, A] with A flagged: at i=0 A is removed, giving [B, A], and
		// then i=1 is not below size()-1=1, so the loop ends with one A left.
		for (int i = 0; i < players.size()-1; i++) {
			// Now we do the removal
			MatchplanEntry mpe = players.get(i);
			if (mpe.isFlaggedForRemoval()) {
				players.remove(mpe);
			}
		}
		
		
		return remd;

	}
	public void removeEntry(MatchplanEntry mpe) {
		players.remove(mpe);		
	}
	public void resurrect() {
		Enumeration<FremdQual> k = fremdqualis.elements();
		while(k.hasMoreElements()) {
			FremdQual f = k.nextElement();
			f.resurrect();
		}

		Enumeration<TalentMatch> tm = talentmatches.elements(); 
		while(tm.hasMoreElements()) {
			TalentMatch t = tm.nextElement();
			t.resurrect();
		}
		
		isOverwritten = false;
	}
	/**
	 * Counts entries, including any duplicates still present.
	 */
	public int selectedPlayers() {
		return players.size();
	}
	public void setGlobalMatchID(int p) {
		globalmatchid = p;
	}
	public void setHome(boolean p) {
		home = p;
	}
	/**
	 * p is the value and r the position code, and codes other than 3 to 5 change nothing.
	 */
	public void setHome(int p, int r) {
		if (r == 3) homed = p;
		if (r == 4) homem = p;
		if (r == 5) homef = p;		
	}

	public void setInvalid(boolean invalid) {
		this.invalid = invalid;
	}
	
	public void setMatchID(int matchid) {
		this.matchid = matchid;
	}
	public void setOpponent(String opponent) {
		// The opponent text goes through Rosedale.sanitizeString before it is stored, while the
		// constructors set it to an empty string directly.
		this.opponent = Rosedale.sanitizeString(opponent);
	}
	/**
	 * r is the value and s the position code 1 to 5, and any other code changes nothing.
	 */
	public void setRough(int r, int s) {
		if (s == 1) roughg = r;
		if (s == 2) roughs = r;
		if (s == 3) roughd = r;
		if (s == 4) roughm = r;
		if (s == 5) roughf = r;
	}
}
