/*
 * Pairs a Player with a JButton, set once by the two-argument constructor; the empty constructor
 * leaves both null.
 */
import javax.swing.JButton;

/**
 * Link players to their buttons
 */
public class PlayerButtonLink {

	private Player player;
	private JButton knapp;

	public PlayerButtonLink() {
	}

	public PlayerButtonLink(Player brye, JButton knappus) {
		player = brye;
		knapp = knappus;
	}

	public JButton getButton() {
		return knapp;
	}

	public Player getPlayer() {
		return player;
	}
}
