/*
 * Reads a text file line by line through a BufferedReader opened by either constructor, printing
 * messages instead of throwing on errors.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * Klassen FilLeser leser filer.
 */
public class FilLeser {

	private String filnavn;
	private BufferedReader filleser;

	public FilLeser(final File konfigurasjonsfil) {
		try {
			// On failure the message and stack trace are printed and filleser stays null.
			filleser = new BufferedReader(new FileReader(konfigurasjonsfil));
		} catch (IOException e) {
			feil("File not found, or access denied.");
			e.printStackTrace();
		}
	}

	public FilLeser(final String filnavn) {
		this.filnavn = filnavn;
		try {
			filleser = new BufferedReader(new FileReader(this.filnavn));
		} catch (IOException e) {
			feil("File not found, or access denied.");
			e.printStackTrace();
		}
	}
	
	public void feil(final String feil) {
		System.out.println(feil);
	}
	
	public String lesString() {
		String linje = "";

		try { linje = filleser.readLine();}
		catch (IOException e) {
			feil("Can't read data from file.");
		}
		// End of file or a read error yields "", so callers cannot tell either from an empty line.
		if(linje == null) {
			linje = "";
		}
		return linje;
	}
	
	/**
	 * Unlike lesString, passes null through, letting callers detect the end; a read error still
	 * yields "".
	 */
	public String lesUbeskyttetString() {
		String linje = "";
		try { linje = filleser.readLine();}
		catch (IOException e) {
			feil("Can't read data from file.");
		}
		// May return null at end of file
		return linje;
	}
	
	public void close() {
		try {
			filleser.close();
		} catch (IOException e) {
			feil("Error: Can't close file.");
		}
	}
}
