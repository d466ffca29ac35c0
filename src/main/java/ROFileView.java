import java.io.File;
import java.util.Hashtable;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.filechooser.FileView;

/**
 * RO-specific file view class, extending the class from Sun for the
 * <code>JChooser</code> class from Sun. This lets us cook up our
 * own icons.
 */
public class ROFileView extends FileView {

	private Hashtable<String,Icon> ext2Icon;
	private Hashtable<String,String> ext2Desc;
	private ImageIcon fldrIcon;
	private ImageIcon unknownIcon;
	private boolean showExtension = true;

	/**
	 * Simple constructor.
	 * @param rosed: Reference to our Rosedale class.
	 */
	public ROFileView(Rosedale rosed) {
		ext2Icon=new Hashtable<String,Icon>();
		ext2Desc=new Hashtable<String,String>();
		// Null until setFolderIcon is called; a null icon lets the chooser use its default.
		setFolderIcon(null);
		unknownIcon=rosed.getImageIcon("unk.gif");
	}

	/**
	 * Equates an extension to a description to be displayed in the file showing dialog
	 * @param ext: the extension like "jpg"
	 * @param beskr: the description
	 */
	@SuppressWarnings("hiding")
	public void addTypeDescription(String ext, String beskr) {
		ext2Desc.put(ext, beskr);
	}

	/**
	 * Equates an extension to an icon
	 * @param ext: the extension like "jpg"
	 * @param ikonet: the icon
	 */
	public void addTypeIcon(String ext, Icon ikonet) {
		ext2Icon.put(ext, ikonet);
	}

	/**
	 * Not provided; always null.
	 */
	@Override
	public String getDescription(File f) {
		return null;
	}

	/**
	 * Gets the icon associated with a given object
	 * @param f: the object
	 * @return the icon
	 */
	@SuppressWarnings("hiding")
	@Override
	public Icon getIcon(File f) {
		if(f.isDirectory()) return fldrIcon;
		String ext=ROFileFilter.getExtension(f);
		if(ext==null) return unknownIcon;
		// Only "rsu" is looked up in ext2Icon; icons registered under other extensions are never
		// returned. The key must be lower case.
		if(ext.equals("rsu")) return ext2Icon.get(ROFileFilter.getExtension(f));
		return unknownIcon;
	}

	/**
	 * Gets the name associated with a given object
	 * @param f: the object
	 * @return the name
	 */
	@SuppressWarnings("hiding")
	@Override
	public String getName(File f) {
		String name=f.getName();
		// showExtension is initialised true and never changed here, so the full name is always
		// returned.
		if(showExtension) return name;
		return(name.substring(name.lastIndexOf(".")));
	}

	/**
	 * Gets the description associated with an extension type
	 * @param f: the object with an extension type to identify
	 * @return the description
	 */
	@Override
	public String getTypeDescription(File f) {
		// The key is the lower-cased extension; unregistered extensions and names without one,
		// folders among them, return null.
		String ext=ROFileFilter.getExtension(f);
		if(ext==null) return null;
		return ext2Desc.get(ext);
	}

	/**
	 * Not provided; always null.
	 */
	@Override
	public Boolean isTraversable(File f) {
		return null;
	}

	/**
	 * Sets the icon for folders
	 * @param ikonet: the icon
	 */
	@SuppressWarnings("hiding")
	public void setFolderIcon(ImageIcon ikonet) {
		fldrIcon=ikonet;
	}
}
