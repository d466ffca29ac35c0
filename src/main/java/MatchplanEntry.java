/**
 * MatchplanEntry is an entry which only needs to hold the player's
 * name & position. One or the other is enough, but it's advantageous
 * to have both.
 */
public class MatchplanEntry {
	private String name;
	private int selection;
	private Player player;
	/**
	 * Only flagForRemoval sets this, and nothing clears it. Matchplan.removeDuplicateEntries reads
	 * it.
	 */
	private boolean removalDue; // Flag for removal
	
	public MatchplanEntry() {
		// Nothing, typically you're not supposed to initialise an empty Matchplan entry		
	}
	/**
	 * This leaves player null. Matchplan.makeTwin needs a Player on each entry to read its name.
	 */
	public MatchplanEntry(String name, int position) {
		this.name = name;
		this.selection = position;
	}
	public MatchplanEntry(String name, int position, Player pl) {
		this.player = pl;
		this.name = name;
		this.selection = position;
	}
	/**
	 * Flag this matchplanentry for removal.
	 */
	public void flagForRemoval() {
		removalDue = true;
	}
	
	public String getName() {
		return name;
	}
	public Player getPlayer() {
		return player;
	}
	public int getSelection() {
		return selection;
	}
	public boolean isFlaggedForRemoval() {
		return removalDue;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	public void setPlayer(Player p) {
		this.player = p;
	}
	public void setSelection(int position) {
		this.selection = position;
	}
}
