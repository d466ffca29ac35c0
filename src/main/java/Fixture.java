/**
 * Holds one match as an id, home and away team names and a derby flag, all filled through setters;
 * amIhome compares the given name with home using equals, so home must be set before it is called.
 */
public class Fixture {
	
	private int matchid;
	private String home;
	private String away;
	private boolean derby;
	
	public boolean amIhome(String navn) {
		
		if (home.equals(navn)) return true;
		
		return false;
	}
	
	public int getMatchID() {
		return matchid;
	}

	public String getHome() {
		return home;
	}

	public String getAway() {
		return away;
	}

	public boolean isDerby() {
		return derby;
	}

	public void setDerby(boolean derby) {
		this.derby = derby;
	}

	public void setMatchID(int matchid) {
		this.matchid = matchid;
	}

	public void setHome(String home) {
		this.home = home;
	}

	public void setAway(String away) {
		this.away = away;
	}

}
