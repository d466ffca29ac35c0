/**
 * The player sale
 */
public class PlayerSale {
	/**
	 * A holder for a player, a flag and an integer; setters store values as given, with no checks.
	 */
	private Player p;
	private boolean toNL;
	private int valg;

	public PlayerSale() {
		super();
	}
	
	public Player getPlayer() {return p;}
	public void setPlayer(Player p) {this.p=p;}

	public void setToNL(boolean b) {toNL=b;}
	public boolean isToNL() {return toNL;}

	public void setValg(int val) {valg=val;}
	public int getValg() {return valg;}
}
