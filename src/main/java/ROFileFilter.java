import java.io.File;
import java.util.Vector;

import javax.swing.filechooser.FileFilter;

/**
 * RO-specific file filtering class, extending the class from Sun for the
 * <code>JChooser</code> class from Sun.
 */
public class ROFileFilter extends FileFilter {

	private Vector<String> ext;
	private String description;
	private boolean acceptDirs;

	/**
	 * Default constructor.
	 */
	public ROFileFilter() {
		this("");
	}

	/**
	 *
	 * @param beskrivelse: description
	 */
	public ROFileFilter(String beskrivelse) {
		this(beskrivelse,true);
	}

	/**
	 * Constructor. Folders are always accepted.
	 * @param beskrivelse: description
	 * @param katalog: allow folders (not used)
	 */
	public ROFileFilter(String beskrivelse,boolean katalog) {
		this.setDescription(beskrivelse);
		acceptDirs = true;
		ext=new Vector<String>();
	}

	/*
	 * Accepts folders also, for navigation.
	 * Inhertited from FileFilter.
	 */
	@SuppressWarnings("hiding")
	@Override
	public boolean accept(File f) {
        if (f.isDirectory())
			return acceptDirs;
		// Compared with the lower-cased extension without its dot, so addExtension should be given
		// "rsu", not ".RSU". Files without an extension yield null.
		if(ext.contains(getExtension(f))) return true;
		return false;
	}

	/**
	 * Add an extension to the list of accepted extensions
	 * @param ext: the extension to add
	 */
	@SuppressWarnings("hiding")
	public void addExtension(String ext) {
		// Adding the same extension twice keeps one entry.
		if(!this.ext.contains(ext)) this.ext.add(ext);
	}

	/*
	 * Inhertited from FileFilter.
	 */
	@Override
	public String getDescription() {
		return description;
	}

	/**
	 * Get extension (after last dot) of file.
	 * @param f: file
	 * @return extension name, null if no extension was found
	 */
	public static String getExtension(File f) {
		String extension = null;
		String s = f.getName();
		int i = s.lastIndexOf('.');

		// i > 0 skips names like ".profile", and the upper bound skips a trailing dot. "Team.RSU"
		// gives "rsu"; "a.tar.gz" gives "gz".
		if (i > 0 &&  i < s.length() - 1) {
			extension = s.substring(i+1).toLowerCase();
		}
		return extension;
	}

	/**
	 * Sets the description
	 * @param string: description
	 */
	@SuppressWarnings("hiding")
	public void setDescription(String string) {
		description = string;
	}
}
