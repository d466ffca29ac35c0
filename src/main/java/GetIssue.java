/*
 * Shows a window that explains the ways to get issue data and offers three buttons: Download
 * Issue, Import file and Paste manually. The constructor only sets the title and stores Rosedale;
 * initialise builds the pane and makes the window visible. Clicks go through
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
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextPane;

public class GetIssue extends JFrame implements ActionListener {
	
	private JTextPane infotekst;
	private JButton tilbakeKnapp;
	private JButton leggTilKnapp;
	private JButton importerKnapp;
	private static final long serialVersionUID = 3L;
	
	private Rosedale rosed;
	
	public GetIssue(Rosedale rosed) {
		
		super("Import issue data");
		this.rosed = rosed;
		
    }
	
	public void initialise() {
		
		JPanel pane = new JPanel();
        pane.setLayout(new BoxLayout(pane, BoxLayout.PAGE_AXIS));
		
		infotekst = new JTextPane();
		infotekst.setText("If you are connected to the internet, you can download issue data directly from the Rosedale homepage. Otherwise, you can import the file from your harddrive or paste the text manually from the issue.");
		infotekst.setAlignmentX(Component.CENTER_ALIGNMENT);
		// The same size as both minimum and maximum keeps BoxLayout from shrinking or stretching
		// the read-only text pane.
		Dimension dimen = new Dimension(250,100);
		infotekst.setMinimumSize(dimen);
		infotekst.setMaximumSize(dimen);
		infotekst.setEditable(false);
		
		pane.add(infotekst);
		
		pane.add(Box.createRigidArea(new Dimension(10,10)));
		
		leggTilKnapp = new JButton("Download Issue");
        leggTilKnapp.setAlignmentX(Component.CENTER_ALIGNMENT);
        leggTilKnapp.addActionListener(this);
        leggTilKnapp.setActionCommand("Legg til");
        pane.add(leggTilKnapp);
        
        pane.add(Box.createRigidArea(new Dimension(3,3)));
        
        importerKnapp = new JButton("Import file");
        importerKnapp.setAlignmentX(Component.CENTER_ALIGNMENT);
        importerKnapp.addActionListener(this);
        importerKnapp.setActionCommand("Importer");
        pane.add(importerKnapp);
        
        pane.add(Box.createRigidArea(new Dimension(3,3)));
        
        tilbakeKnapp = new JButton("Paste manually");
        tilbakeKnapp.setAlignmentX(Component.CENTER_ALIGNMENT);
        tilbakeKnapp.addActionListener(this);
        tilbakeKnapp.setActionCommand("Avbryt");
        pane.add(tilbakeKnapp);
		
		
        this.setContentPane(pane);
        this.setSize(350,309);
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
	 * Each of the three commands disposes the window; Importer first calls rosed.importIssue(1),
	 * and if that throws, dispose is skipped and the trace is printed by the ActionEvent overload.
	 */
	public void actionPerformed(String action) throws IOException {
    	
    	if (action.equals("Avbryt")) { this.dispose(); }
    	if (action.equals("Importer")) { rosed.importIssue(1); this.dispose(); }
    	if (action.equals("Legg til")) { this.dispose(); }
    	
	}
}
