/*
 * Tests the discover-talents window on a sheet holding only "Old Boy" and no apprentices
 * discovered. Each test fills rows as pairs of a combo index and a name through discover or fill,
 * clicks "Discover", and compares the club's fresh talents with the submission's discoveries. The
 * tests cover a retry after a refused click, changes to talents found earlier, and names that are
 * repeated or already owned.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DiscoverTalentsTest extends ProgramTest {

	@BeforeEach
	void start() throws Exception {
		// Owning "Old Boy" lets the last test check a clash with a name typed in another case.
		start(null, Gui.sheet(0, Gui.player("Old Boy", "D", "V", 5, 7)));
	}

	/** Opens the window and sets each row: a combo index and a name, null leaving the row as it is. */
	private DiscoverWindow discover(Object... rows) throws Exception {
		st.actionPerformed("Oppdage");
		DiscoverWindow dw = Gui.window(DiscoverWindow.class);
		fill(dw, rows);
		dw.actionPerformed("Discover");
		return dw;
	}

	private void fill(DiscoverWindow dw, Object... rows) {
		List<JComboBox> combos = Gui.all(dw, JComboBox.class);
		List<JTextField> names = Gui.all(dw, JTextField.class);
		// Rows come in pairs, so pair i/2 sets combo and name of the same row; an odd count fails
		// at rows[i + 1].
		for (int i = 0; i < rows.length; i += 2) {
			// In these tests index 1 gives G, 3 gives D, 4 gives M, 5 gives F, and 0 drops the
			// row's talent.
			if (rows[i] != null) combos.get(i / 2).setSelectedIndex((Integer) rows[i]);
			if (rows[i + 1] != null) names.get(i / 2).setText((String) rows[i + 1]);
		}
	}

	private List<String> talents() {
		List<String> names = new ArrayList<String>();
		for (Player p : Collections.list(rosed.getClub().getFreshTalent())) names.add(p.getName() + " " + p.getPositions());
		return names;
	}

	private List<String> discoveries() {
		List<String> names = new ArrayList<String>();
		for (Player p : Collections.list(st.getSubmission().getDiscoveries())) names.add(p.getName() + " " + p.getPositions());
		// Sorting makes the comparisons independent of the submission's order.
		Collections.sort(names);
		return names;
	}

	@Test
	void aRetryAfterTheNameCheckKeepsTheTalentsAddedBefore() throws Exception {
		// The second row has a position but an empty name, so the click is refused and the window
		// stays open.
		DiscoverWindow dw = discover(3, "Ann", 5, "");
		assertTrue(Gui.screen().contains("You need to name your player(s)."));
		assertTrue(dw.isDisplayable());

		// Only the second name is typed; the nulls leave Ann's row and the second combo as they
		// were.
		fill(dw, null, null, null, "Bea");
		dw.actionPerformed("Discover");

		assertEquals(List.of("Ann D", "Bea F"), discoveries());
		// Two talents and not three: Ann, kept from the refused click, is not added a second time.
		assertEquals(2, talents().size());
		assertEquals(3, st.showStatus(1));
	}

	@Test
	void aRefusedClickOverExistingTalentsChangesNothing() throws Exception {
		discover(3, "Ann", 4, "Bea");

		// Row 1 at index 0 drops Ann and row 3 adds an unnamed F. The refusal keeps the window
		// open, and the retry applies both changes, since Ann is gone afterwards.
		DiscoverWindow dw = discover(0, null, null, null, 5, "");
		assertTrue(dw.isDisplayable());
		fill(dw, null, null, null, null, null, "Cid");
		dw.actionPerformed("Discover");

		assertEquals(List.of("Bea M", "Cid F"), discoveries());
		assertEquals(2, talents().size());
	}

	@Test
	void eachRowActsOnItsOwnTalent() throws Exception {
		discover(3, "Ann", 4, "Bea", 5, "Cid");
		assertEquals(List.of("Ann D", "Bea M", "Cid F"), discoveries());

		// Ann becomes a keeper and Cid is not discovered after all.
		discover(1, null, null, null, 0, null);

		assertEquals(List.of("Ann G", "Bea M"), discoveries());
		assertEquals(2, talents().size());
	}

	@Test
	void aRepeatedOrOwnedNameIsRefused() throws Exception {
		DiscoverWindow dw = discover(3, "Ann", 4, "Ann", 5, "old boy");

		String shown = Gui.screen();
		assertTrue(shown.contains("You can't discover more than one talent with the same name."), shown);
		assertTrue(shown.contains("You already own a player named old boy."), shown);
		// No talent is added when any name is refused, and the owned-name check ignores case.
		assertEquals(List.of(), talents());
		assertTrue(dw.isDisplayable());
	}
}
