/**
 * Ties a player to a match id and a position id with an active flag; the three-argument
 * constructor sets active to true, overwritten clears it and resurrect sets it again, while the
 * no-argument constructor leaves active false and player null.
 */
public class FremdQual {
	
	private Player player;
	private int matchid;
	private int positionid;
	private boolean active;

	public FremdQual () { }
	
	public FremdQual (Player player, int matchid, int positionid) {
		
		this.player = player;
		this.matchid = matchid;
		this.positionid = positionid;
		active = true;
		
	}

	public int getMatchID() {
		return matchid;
	}
	
	public Player getPlayer() {
		return player;
	}

	public int getPosition() {
		return positionid;
	}

	public boolean isActive() {
		return active;
	}
	
	public void overwritten() {
		active = false;
	}
	
	public void resurrect() {
		active = true;
	}
}
