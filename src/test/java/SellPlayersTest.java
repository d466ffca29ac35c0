import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javax.swing.JComboBox;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SellPlayersTest extends ProgramTest {

	private SellPlayersWindow sw;

	@BeforeEach
	void start() throws Exception {
		start(Gui.ISSUE, Gui.squad());
	}

	/** Opens the window and sets the choice of players by their place in the club; then saves. */
	private void sell(int... placeAndChoice) throws Exception {
		st.actionPerformed("Sell");
		sw = Gui.window(SellPlayersWindow.class);
		List<JComboBox> choices = Gui.all(sw, JComboBox.class);
		for (int i = 0; i < placeAndChoice.length; i += 2) choices.get(placeAndChoice[i]).setSelectedIndex(placeAndChoice[i + 1]);
		sw.actionPerformed("done");
	}

	@Test
	void salesGoIntoTheOrders() throws Exception {
		// D4 goes on the transfer list, keeping him if his minimum is not met; M4 to non league.
		sell(4, 3, 8, 2);

		assertEquals(List.of(3, 3), List.of(st.showStatus(8), st.showStatus(9)));
		String text = Gui.orders(rosed, st);
		assertTrue(text.contains("8) Transfer listings:\n\nD4(keep if min bid not met)\n\n9) Non league sales:\n\nM4\n"), text);
	}

	@Test
	void sellingTheOnlyKeeperIsQuestioned() throws Exception {
		sell(0, 1);

		assertTrue(Gui.screen().contains("You need to have at least one goalkeeper and at least ten field players"));
		Gui.choose("Oops, let me fix that.");
		assertTrue(sw.isDisplayable());
		assertEquals(List.of(2, 2), List.of(st.showStatus(8), st.showStatus(9)));
	}
}
