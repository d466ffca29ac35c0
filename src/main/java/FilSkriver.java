/*
 * Wraps a BufferedWriter over a FileWriter so callers can write strings, ints, booleans and line
 * breaks to a text file, then close it. Both constructors open the file at once; FileWriter
 * replaces any earlier contents of that file. An IOException from opening or from any write is
 * caught and printed through feil rather than thrown. Output is buffered, so close must be called
 * for the text to reach the file, since closing the BufferedWriter flushes it.
 */
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class FilSkriver {

	private String filnavn;
	private BufferedWriter filskriver;
	
	public FilSkriver(String filnavn) {
		
		this.filnavn = filnavn;
		
		try {
			
			FileWriter filen = new FileWriter(this.filnavn);
			filskriver = new BufferedWriter(filen);
			
		} catch(IOException e) {feil("No access to selected file.");					}
		
	}
	
	public FilSkriver(File filen) { 
		
		try {
			
			FileWriter inne = new FileWriter(filen);
			filskriver = new BufferedWriter(inne);
			this.filnavn = filen.getName();
			
		} catch(IOException e) {feil("No access to selected file.");					}
		
	}
	
	
	public void feil(String melding) {
		
		System.out.println(melding);
	}
	
	public void skrivString(String til) {
		
		// Null or empty text is replaced by a single space, so every call writes at least one
		// character; skrivString("") writes " ".
		if ((til==null)||(til.equals(""))) {til=" ";}
		
		try{
			
			filskriver.write(til);
			
		} catch(IOException e) { feil("Failed writing to file " + filnavn); }
		
	}
	
	public void skrivInt(int til) {
		
		try{
			
			filskriver.write(Integer.toString(til));
			
		} catch(IOException e) { feil("Failed writing to file " + filnavn); }
		
	}
	
	public void skrivBoolean(boolean til) {
		
		try{
			
			// The boolean is written as a digit: true gives "1" and false gives "0".
			Integer svaret = 0;
			if (til) svaret = 1;
			
			filskriver.write(svaret.toString());
			
		} catch(IOException e) { feil("Failed writing to file " + filnavn); }
		
	}
	
	
		public void nyLinje() {
		
		try{
			
			filskriver.newLine();
			
		} catch(IOException e) { feil("Failed writing to file " + filnavn); }
		
	}
	
	/**
	 * Writes the text, then the platform line separator through newLine; a null or empty line
	 * therefore comes out as a single space before the break.
	 */
	public void skrivLinje(String til) {
		
		skrivString(til);
		nyLinje();
		
	}
	
	public void close() {
		
		try{
			
			filskriver.close();
			
		} catch(IOException e) { feil ("Can't close file " + filnavn); }
		
		
	}
	
}
