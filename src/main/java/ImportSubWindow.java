/*
 * Shows a small window asking the user to start a submission from scratch or continue a saved one,
 * and passes the choice to the shared Rosedale object. The constructor only sets the title and
 * stores Rosedale; initialise builds the pane and makes the window visible. Clicks arrive in
 * actionPerformed(ActionEvent), which forwards the command string to the String overload.
 */
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ImportSubWindow extends ROFrame implements ActionListener {
	
	private JLabel spillerlabel;
    private JButton tilbakeKnapp;
    private JButton leggTilKnapp;
    private static final long serialVersionUID = 3L;
	
	private Rosedale rosed;
   
    public ImportSubWindow(Rosedale rosed) {
        
    	super("Rosedale Submitter: Import submission");
    	this.rosed = rosed;
        
    }
    
    /**
     * Each button is wired to this object and tagged with a command string that
     * actionPerformed(String) matches exactly.
     */
    public void initialise() {
    	
    	
        JPanel pane = new JPanel();
        pane.setLayout(new BoxLayout(pane, BoxLayout.PAGE_AXIS));
        
        leggTilKnapp = new JButton("Start submission from scratch");
        leggTilKnapp.setAlignmentX(Component.CENTER_ALIGNMENT);
        leggTilKnapp.addActionListener(this);
        leggTilKnapp.setActionCommand("New");
        pane.add(leggTilKnapp);
        
        pane.add(Box.createRigidArea(new Dimension(3,3)));
        
        tilbakeKnapp = new JButton("Continue saved submission");
        tilbakeKnapp.setAlignmentX(Component.CENTER_ALIGNMENT);
        tilbakeKnapp.addActionListener(this);
        tilbakeKnapp.setActionCommand("Continue");
        pane.add(tilbakeKnapp);
        
        
        spillerlabel = new JLabel("Select one...");
        spillerlabel.setAlignmentX(Component.CENTER_ALIGNMENT);
        pane.add(spillerlabel);
        
        this.setContentPane(pane);
        this.setSize(400,89);
        this.setLocation(100,100);
        this.setVisible(true);
        
    }
    
    /**
     * The IOException is caught and printed here because the ActionListener method cannot declare
     * it.
     */
    public void actionPerformed(ActionEvent e) {
    	
    	try {
    		actionPerformed(e.getActionCommand());
    	}
    	    	
    	catch (IOException ee) { ee.printStackTrace(); }
		
	}
    
    /**
     * New calls rosed.importSub(1) and Continue calls rosed.importSub(2), then the window is
     * disposed; if importSub throws, dispose is skipped and the window stays open. Any other
     * command does nothing.
     */
    public void actionPerformed(String action) throws IOException {
    	
    	if (action.equals("New")) { rosed.importSub(1); this.dispose(); }
    	if (action.equals("Continue")) { rosed.importSub(2); this.dispose(); }
    	
    }
}
