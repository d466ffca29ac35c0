/**
 * Holds a name and position pair with a validity flag; the two-argument constructor marks it
 * valid, while the no-argument one leaves name and position null and the flag false until the
 * setters fill them.
 */
public class ImportSubTalent {
	
	private String name;
	private String position;
	private boolean isValid;
	
	public ImportSubTalent() { }
	
	public ImportSubTalent(String name, String position) {
		
		this.name = name;
		this.position = position;
		isValid = true;
	}
	
	public String getName() {
		return this.name;
	}
	
	public String getPosition() {
		return this.position;
	}
	
	public boolean isValid() {
		return this.isValid;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setPosition(String position) {
		this.position = position;
	}
	
	public void setValid(boolean valid) {
		this.isValid = valid;
	}
}
