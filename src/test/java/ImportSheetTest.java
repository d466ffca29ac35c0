import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Collections;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ImportSheetTest {

	@BeforeEach
	void clean() throws Exception {
		Gui.clean();
	}

	@Test
	void theExampleSheetGivesTheClubAndItsPlayers() throws Exception {
		Rosedale rosed = Gui.start(null);
		Gui.importSheet(null);

		assertEquals("Example Club", rosed.getClub().getName());
		assertEquals(2, Collections.list(rosed.getClub().getPlayers()).size());
	}
}
