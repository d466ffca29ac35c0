/*
 * Holds a would-be player's name and position code 1 to 5 (G, S, D, M, F), together with the combo
 * box and text field a window assigns to it, and turns it into a Player on request.
 */
import javax.swing.JComboBox;
import javax.swing.JTextField;

public class NewTalent {
	private int posid = 0;
	private String name;
	private JComboBox<String> kombo;
	private JTextField felt;
	private boolean existsAsPlayer = false;
	
	public NewTalent() {
		existsAsPlayer = false;		
	}
	public NewTalent(String name,int type) {
		this.name = name;
		posid = type;
		existsAsPlayer = false;
	}
	
	public boolean existsAsPlayer() {
		return existsAsPlayer;
	}
	public JComboBox<String> getCombo() {
		return kombo;
	}
	public String getName() {
		return name;
	}
	public int getPosition() {
		return posid;
	}
	
	public void isAPlayer(boolean s) {
		existsAsPlayer = s;
	}
	
	/**
	 * setField must be called first, because the name is read from that field. A code outside 1 to
	 * 5 sets no position, and the talent is marked as existing either way.
	 */
	public Player makeMePlayable() {
		name = felt.getText();
		Player pl = new Player(name);
		pl.setAge("ap");
		if (posid == 1) pl.setPositions("G");
		if (posid == 2) pl.setPositions("S");
		if (posid == 3) pl.setPositions("D");
		if (posid == 4) pl.setPositions("M");
		if (posid == 5) pl.setPositions("F");
		existsAsPlayer = true;
		return pl;
	}
	
	public JTextField myField() {
		return felt;
	}
	public void setCombo(JComboBox<String> k) {
		kombo = k;
	}
	public void setField(JTextField k) {
		felt = k;
	}
	public void setName(String s) {
		name = s;
	}
	public void setPosition(int m) {
		posid = m;
	}
}
