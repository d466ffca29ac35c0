import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * This class acts as a graphical interface for
 * showing the submission text based on the notes
 * of a user. It is run as a separate window from, well,
 * the very User Interface that one uses.
 * 
 */
public class SubmitWindow extends JFrame implements ActionListener {

    private static final long serialVersionUID = 3L;

    private JButton okKnapp;

    private String submission;

    /**
     * Constructs a SubmitWindow showing the
     * given submission text.
     *
     * @param s The submission text
     */
    public SubmitWindow(String s) {
        super("Rosedale Submitter: Output window");
        // Only keeps the text; nothing is built or shown until initialise() is called.
        submission = s;
    }

    /**
     * Finishes the work of the constructor, set up the
     * panel etc.
     */
    public void initialise() {

        JPanel innerj = new JPanel();
        innerj.setLayout(new BoxLayout(innerj, BoxLayout.PAGE_AXIS));
        JTextArea jm1 = new JTextArea("Copy the text below (Ctrl+C) and paste it (Ctrl+V) into an email:");
        jm1.setBackground(new Color(0xFFFF00));
        jm1.setEditable(false);
        innerj.add(jm1);

        // This is where the user actually will see their notes
        JTextArea jt1 = new JTextArea();
        jt1.setText(submission);
        // Selects the whole text up front so it can be copied in one go.
        jt1.selectAll();

        JScrollPane scroll = new JScrollPane(jt1);
        innerj.add(scroll);

        okKnapp = new JButton("Ok!");
        // 0.5 centres the button along the BoxLayout column.
        okKnapp.setAlignmentX(0.5f);
        okKnapp.addActionListener(this);
        // Must match the string tested in actionPerformed(String), or the button does nothing.
        okKnapp.setActionCommand("Okay");
        innerj.add(okKnapp);

        this.setContentPane(innerj);
        this.setSize(700, 550);
        this.setLocation(100, 100);
        // Shown last, once content, size and position are set.
        this.setVisible(true);

    }

    public void actionPerformed(ActionEvent e) {
        try {
            // ActionListener cannot throw checked exceptions, so an IOException is printed here
            // instead.
            actionPerformed(e.getActionCommand());
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    public void actionPerformed(String command) throws IOException {
        if (command.equals("Okay")) {
            this.dispose();
        }
    }
}
