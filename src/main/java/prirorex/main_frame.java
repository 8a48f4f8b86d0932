/*
 * Builds a full-screen Swing window of numbered buttons and menus whose settings live in
 * ./resource/prop1.properties, and hands files the user picks to other classes. The constructor
 * reads that file once to choose a white or black theme, paint the kasanehab button that matches
 * kabuse_haba cyan, and tick the h_ue_haba menu item. Every click goes to the single
 * actionPerformed, which reloads the file into the shared prop field, runs each branch whose
 * component is the event source, and writes any changed key straight back. The yokogaki, tategaki
 * and katamuki_hosei buttons open a file chooser at the stored closing_path and save the picked
 * file's path after approval.
 */
package prirorex;

import java.awt.Color;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

/**
 * The frame is its own listener: every button and menu item registers this, so actionPerformed can
 * tell them apart only by comparing e.getSource() with the fields below.
 */
public class main_frame extends JFrame implements ActionListener{
	
	/**
	 * Filled only by actionPerformed, because the constructor loads a local Properties of its own,
	 * so this object stays empty until the first click. Each load merges into it, so a key removed
	 * from the file keeps its old value here and is written back by the next store.
	 */
	Properties prop=new Properties();
	GraphicsEnvironment env=GraphicsEnvironment.getLocalGraphicsEnvironment(); 
    /**
     * Usable screen area without task bars; only its width and height are used, as the frame size.
     */
    Rectangle rect= env.getMaximumWindowBounds();
	/**
	 * Four rows, top to bottom: yokogaki, tategaki, kasanehab, then the two action buttons.
	 */
	JPanel panel=new JPanel(new GridLayout(4,1,5,5));
	/**
	 * Because rows are fixed at one, GridLayout adds columns as needed, so the two buttons added
	 * later sit side by side.
	 */
	JPanel btn_panel=new JPanel(new GridLayout(1,1,5,5));
	
	/**
	 * One row of twenty cells: a label button followed by the nineteen number buttons.
	 */
	JPanel yokogaki_panel=new JPanel(new GridLayout(1, 20, 2, 2));
	/**
	 * Index j shows and passes the number j+2, so the buttons cover 2 through 20.
	 */
	JButton [] yokogaki_btns=new JButton[19];	
	JPanel tategaki_panel=new JPanel(new GridLayout(1, 20, 2, 2));
	JButton [] tategaki_btns=new JButton[19];
	JButton katamuki_hosei_btn= new JButton("傾き修正");
	JButton gazou_ketugou_btn=new JButton("画像結合");
	/**
	 * Holds one label plus fifty buttons, 51 cells; with four rows fixed, GridLayout computes
	 * (51+3)/4 = 13 columns.
	 */
	JPanel kasanehab_panel=new JPanel(new GridLayout(4, 13, 1, 1));
	/**
	 * Index j is labelled j+1, giving 1 to 50; the label text is what gets stored as kabuse_haba.
	 */
	JButton[] kasanehab_btns=new JButton[50];
	
	/**
	 * Point size used for every font set in this class.
	 */
	int fontsize=18;

    JMenuBar menuBar;
    JMenu menuFile;
    JMenu menuLineSpacing;
    JMenuItem menuInvert;
    JMenuItem menuExit;
    /**
     * Item i shows and stores the text i, giving h_ue_haba choices 0 to 19. After each event the
     * code leaves at most one item ticked.
     */
    JCheckBoxMenuItem [] h_top_haba=new JCheckBoxMenuItem[20];
	
	/**
	 * Read once in the constructor; a missing key gives false, the black theme, because
	 * Boolean.parseBoolean treats null as false. actionPerformed takes the theme from prop
	 * instead, and the invert menu never updates this field.
	 */
	boolean white_brack;
	
	/**
	 * Builds every component from one read of the properties file, then shows the frame. If the
	 * file cannot be read, the stack trace is printed and defaults apply: black theme, no cyan
	 * kasanehab button and no ticked h_ue_haba item.
	 */
	public main_frame() {
		
		// This local shadows the prop field, so nothing read here is kept after construction.
		Properties prop=new Properties();
		try {
			// try-with-resources closes the stream even when load fails; the catches only print,
			// so construction always goes on.
			try (FileInputStream in = new FileInputStream("./resource/prop1.properties")) { prop.load(in); }
		}catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		panel.setBackground(Color.blue);
		// The <html> prefix makes Swing render the text as HTML. This label button has no
		// listener, so clicking it does nothing.
		JButton yokogaki_label=new JButton("<html>横書");
		yokogaki_label.setBackground(Color.black);// 背景を黒にセット
		yokogaki_label.setForeground(Color.white);// フォントの色を白にセット
		yokogaki_label.setOpaque(true);  
		yokogaki_label.setBorderPainted(false);    
		yokogaki_panel.add(yokogaki_label);
		
		white_brack=Boolean.parseBoolean(prop.getProperty("white_brack"));
		
		for (int j = 0; j < yokogaki_btns.length; j++) {
			// j = 0 gives the label 2 and j = 18 gives 20; actionPerformed passes the same i+2 on.
			yokogaki_btns[j] = new JButton("<html>"+(j+2));
			if(white_brack) {
				yokogaki_btns[j].setBackground(Color.white);
				yokogaki_btns[j].setForeground(Color.black);
				yokogaki_btns[j].setOpaque(true);  
				yokogaki_btns[j].setBorderPainted(false);
			}else {
			yokogaki_btns[j].setBackground(Color.black);// 背景を黒にセット
			yokogaki_btns[j].setForeground(Color.white);// フォントの色を白にセット
			yokogaki_btns[j].setOpaque(true);  
			yokogaki_btns[j].setBorderPainted(false);
			}
			yokogaki_btns[j].addActionListener(this);
			// The yokogaki and tategaki label buttons get no font call, so they keep the
			// look-and-feel default while the numbers use bold fontsize.
			yokogaki_btns[j].setFont(new Font("", Font.BOLD, fontsize));
			yokogaki_btns[j].setMargin(new Insets(0, 0, 0, 0));
			// The blue shows through the 2-pixel gaps between the opaque buttons; setting it on
			// every pass just repeats the same value.
			yokogaki_panel.setBackground(Color.blue);
			yokogaki_panel.add(yokogaki_btns[j]);
		}
		
		JButton tategaki_label=new JButton("<html>縦書");
		tategaki_label.setBackground(Color.black);// 背景を黒にセット
		tategaki_label.setForeground(Color.white);// フォントの色を白にセット
		tategaki_label.setOpaque(true);  
		tategaki_label.setBorderPainted(false);
		tategaki_panel.add(tategaki_label);
		for (int j = 0; j < tategaki_btns.length; j++) {
			// Same numbering as the yokogaki row: index j shows j+2.
			tategaki_btns[j] = new JButton("<html>"+(j+2));
			if(white_brack) {
				tategaki_btns[j].setBackground(Color.white);
				tategaki_btns[j].setForeground(Color.black);
				tategaki_btns[j].setOpaque(true);  
				tategaki_btns[j].setBorderPainted(false);
				}else {
			tategaki_btns[j].setBackground(Color.black);// 背景を黒にセット
			tategaki_btns[j].setForeground(Color.white);// フォントの色を白にセット
			tategaki_btns[j].setOpaque(true);  
			tategaki_btns[j].setBorderPainted(false);
				}
			tategaki_btns[j].addActionListener(this);
			tategaki_btns[j].setFont(new Font("", Font.BOLD, fontsize));
			tategaki_btns[j].setMargin(new Insets(0, 0, 0, 0));
			tategaki_panel.setBackground(Color.blue);
			tategaki_panel.add(tategaki_btns[j]);
		}
		
		//ボタン重ねるときの幅、JButton
		JButton kasanehab_label=new JButton("重幅");
		kasanehab_label.setBackground(Color.black);// 背景を黒にセット
		kasanehab_label.setForeground(Color.white);// フォントの色を白にセット
		kasanehab_label.setOpaque(true);  
		kasanehab_label.setBorderPainted(false);
		kasanehab_label.setFont(new Font("", Font.BOLD, fontsize));
		kasanehab_panel.add(kasanehab_label);
		
		// Example: with kabuse_haba = 7 the match happens at j = 6, whose label is 7; the other 49
		// buttons take the theme colors.
		for (int j = 0; j < kasanehab_btns.length; j++) {
			// Prints the stored value once per button, so fifty lines on each construction.
			System.out.println("prop.getProperty(kabuse_haba):"+prop.getProperty("kabuse_haba"));
			// A missing kabuse_haba matches no button. Only the button whose number equals the
			// stored value gets the cyan highlight.
			if(String.valueOf(j+1).equals(prop.getProperty("kabuse_haba"))) {
				// Cyan with dark gray text in both themes; the repaint code in actionPerformed
				// uses black text on cyan instead.
				kasanehab_btns[j] = new JButton((j+1)+"");
				kasanehab_btns[j].setBackground(Color.cyan);
				kasanehab_btns[j].setForeground(Color.darkGray);
				kasanehab_btns[j].setOpaque(true);  
				kasanehab_btns[j].setBorderPainted(false);
				kasanehab_btns[j].addActionListener(this);
				kasanehab_btns[j].setFont(new Font("", Font.BOLD, fontsize));
				kasanehab_btns[j].setMargin(new Insets(0, 0, 0, 0));
				kasanehab_panel.setBackground(Color.blue);
				kasanehab_panel.add(kasanehab_btns[j]);
			}else {
				kasanehab_btns[j] = new JButton((j+1)+"");
				if(white_brack) {
				kasanehab_btns[j].setBackground(Color.white);
				kasanehab_btns[j].setForeground(Color.black);
				kasanehab_btns[j].setOpaque(true);  
				kasanehab_btns[j].setBorderPainted(false);
				}else {
				kasanehab_btns[j].setBackground(Color.black);
				kasanehab_btns[j].setForeground(Color.white);
				kasanehab_btns[j].setOpaque(true);  
				kasanehab_btns[j].setBorderPainted(false);
			}
				kasanehab_btns[j].addActionListener(this);
				kasanehab_btns[j].setFont(new Font("", Font.BOLD, fontsize));
				kasanehab_btns[j].setMargin(new Insets(0, 0, 0, 0));
				kasanehab_panel.setBackground(Color.blue);
				kasanehab_panel.add(kasanehab_btns[j]);
			}
			
		}
		
		//ボタン
		katamuki_hosei_btn.setBackground(Color.white);
		katamuki_hosei_btn.setFont(new Font("", Font.BOLD, fontsize));
		katamuki_hosei_btn.addActionListener(this);
		// This branch replaces the white background set a few lines above.
		if(white_brack) {
			katamuki_hosei_btn.setBackground(Color.white);
			katamuki_hosei_btn.setForeground(Color.black);
			katamuki_hosei_btn.setOpaque(true);  
			katamuki_hosei_btn.setBorderPainted(false);
		}else {
			katamuki_hosei_btn.setBackground(Color.black);
			katamuki_hosei_btn.setForeground(Color.white);
			katamuki_hosei_btn.setOpaque(true); 
			katamuki_hosei_btn.setBorderPainted(false);
		}
		// gazou_ketugou_btn gets no theme colors here or in the invert branch, so it keeps its
		// white background in both themes.
		gazou_ketugou_btn.setBackground(Color.white);
		gazou_ketugou_btn.setFont(new Font("", Font.BOLD, fontsize));
		gazou_ketugou_btn.addActionListener(this);
		
		// Added in row order, since GridLayout fills cells in the order components are added.
		panel.add(yokogaki_panel);
		panel.add(tategaki_panel);
		panel.add(kasanehab_panel);
		btn_panel.add(katamuki_hosei_btn);
		btn_panel.add(gazou_ketugou_btn);
		btn_panel.setBackground(Color.blue);
		panel.add(btn_panel);
		
		//JMenubar
		   menuBar = new JMenuBar(); 
		   menuFile = new JMenu("File");
	        menuFile.setFont(new Font("", Font.BOLD, fontsize));
	        
	        // The clicks that change h_ue_haba come from the check-box items added in the loop
	        // below, each with its own listener.
	        menuLineSpacing = new JMenu("行間設定");
	        menuLineSpacing.setFont(new Font("", Font.BOLD, fontsize));
	        menuLineSpacing.addActionListener(this);
	        
	        menuInvert = new JMenuItem("白黒反転(o)");
	        menuExit = new JMenuItem("exit(x)");
	        menuInvert.setFont(new Font("", Font.BOLD, fontsize));
	        menuExit.setFont(new Font("", Font.BOLD, fontsize));
	       
	        // Alt+F opens File; O and x then pick the items while the menu is open.
	        menuFile.setMnemonic('F');  
	        menuInvert.setMnemonic('O');  
	        menuExit.setMnemonic('x');
	        
	      //行間
	        for (int i = 0; i < h_top_haba.length; i++) {
	        	// Example: h_ue_haba = 3 ticks only the item at i = 3, labelled 3; a missing key
	        	// or a value outside 0-19 ticks none.
	        	if(String.valueOf(i).equals(prop.getProperty("h_ue_haba"))) {
	        		h_top_haba[i]=new JCheckBoxMenuItem(String.valueOf(i), true);
					menuLineSpacing.add(h_top_haba[i]);
					h_top_haba[i].addActionListener(this);
	        	}else {
					h_top_haba[i]=new JCheckBoxMenuItem(String.valueOf(i), false);
					menuLineSpacing.add(h_top_haba[i]);
					h_top_haba[i].addActionListener(this);
	        	}
			}
	        
	        menuInvert.addActionListener(this);  
	        menuExit.addActionListener(this);
	        // The bar is attached before its menus are filled; items added afterwards still appear
	        // because they belong to this same bar object.
	        this.getRootPane().setJMenuBar(menuBar);  
	        menuFile.add(menuInvert);  
	        menuFile.add(menuExit);
	        menuBar.add(menuFile);
	        menuBar.add(menuLineSpacing);
	       
	        //JMenubar終わり
		
		add(panel);  
	
		 ImageIcon icon=new ImageIcon("./resource/img/prirorex21.jpg");
 		setIconImage(icon.getImage());
		setTitle("短冊／prirorex");		
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);	
		// Takes width and height from rect but the fixed origin 0,0; setVisible comes last so the
		// frame appears only after all components are in place.
		setBounds(0, 0, rect.width, rect.height);
		setVisible(true);
	}
	
	

	/**
	 * Runs on the Swing event thread for every click. The branches are separate if statements
	 * rather than an else chain, so each compares the source in turn; only those whose component
	 * is the source act. The file choosers opened here are modal and block until closed.
	 */
	public void actionPerformed(ActionEvent e) {
		
		// Reloading first means each click works from the file's current contents, including edits
		// made to it while the window is open.
		try {
			try (FileInputStream in = new FileInputStream("./resource/prop1.properties")) { prop.load(in); }
		}catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		
		// Either may be null before its first save; JFileChooser given null starts in the user's
		// default directory.
		String closing_path=prop.getProperty("closing_path");
		String gazouketugou_path=prop.getProperty("gazouketugou_path");
		
		//行間
		for (int j = 0; j < h_top_haba.length; j++) {
				// A line-spacing click clears every check box; other actions leave them. Only the
				// clicked item is re-checked below, and the horizontal-writing branch restores the
				// stored one.
				if(e.getSource() instanceof JCheckBoxMenuItem) h_top_haba[j].setState(false);
		// Item j was cleared on the line above before this test; later passes clear only items
		// with larger indexes, so the tick set below survives the loop.
		if(e.getSource()==h_top_haba[j]) {
			
			// A second reload right before the change, so the store below writes the file's latest
			// values plus the new h_ue_haba.
			try {
				try (FileInputStream in = new FileInputStream("./resource/prop1.properties")) { prop.load(in); }
			}catch (FileNotFoundException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			// Example: clicking the item labelled 3 stores h_ue_haba=3; the item's text always
			// equals its index.
			prop.setProperty("h_ue_haba", h_top_haba[j].getText());
			System.out.println("h_top_haba[j].getText()=="+h_top_haba[j].getText());
			h_top_haba[j].setState(true);
			
			try {
				// Each store rewrites the whole file from prop, with prop1 as its comment line.
				try (FileOutputStream out = new FileOutputStream("./resource/prop1.properties")) { prop.store(out, "prop1"); }
			}catch (FileNotFoundException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			
			}
		}
		
		// Flips the theme, saves it, then recolors the buttons from the new value. The old value
		// comes from prop as reloaded at the top of this method, not from the white_brack field.
		if(e.getSource()==menuInvert) {
			// A missing white_brack or any value other than "true" flips to "true".
			if("true".equals(prop.getProperty("white_brack"))) {
				prop.setProperty("white_brack", "false");
				
				try {
					try (FileOutputStream out = new FileOutputStream("./resource/prop1.properties")) { prop.store(out, "prop1"); }
				}catch (FileNotFoundException e1) {
					e1.printStackTrace();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}else {
				prop.setProperty("white_brack", "true");
				
				try {
					try (FileOutputStream out = new FileOutputStream("./resource/prop1.properties")) { prop.store(out, "prop1"); }
				}catch (FileNotFoundException e1) {
					e1.printStackTrace();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				}
				
				// Reads back the value just set, so the white branch runs when the flip produced
				// true.
				if(Boolean.parseBoolean(prop.getProperty("white_brack"))) {
					katamuki_hosei_btn.setBackground(Color.white);
					katamuki_hosei_btn.setForeground(Color.black);
					katamuki_hosei_btn.setOpaque(true);
					katamuki_hosei_btn.setBorderPainted(false);
					
					for (int j = 0; j < yokogaki_btns.length; j++) {
						yokogaki_btns[j].setBackground(Color.white);
						yokogaki_btns[j].setForeground(Color.black);
						yokogaki_btns[j].setOpaque(true);  
						yokogaki_btns[j].setBorderPainted(false);
					}
					for (int j = 0; j < tategaki_btns.length; j++) {
						tategaki_btns[j].setBackground(Color.white);
						tategaki_btns[j].setForeground(Color.black);
						yokogaki_btns[j].setOpaque(true);  
						yokogaki_btns[j].setBorderPainted(false);
					}
					
					// In either theme the button matching kabuse_haba stays cyan with black text.
					for (int j = 0; j < kasanehab_btns.length; j++) {
						if(String.valueOf(j+1).equals(prop.getProperty("kabuse_haba"))) {
							kasanehab_btns[j].setBackground(Color.cyan);
							kasanehab_btns[j].setForeground(Color.black);
							kasanehab_btns[j].setOpaque(true);
							kasanehab_btns[j].setBorderPainted(false);
						}else {
							kasanehab_btns[j].setBackground(Color.white);
							kasanehab_btns[j].setForeground(Color.black);
							kasanehab_btns[j].setOpaque(true);
							kasanehab_btns[j].setBorderPainted(false);
							
							}
						
					}
					
				}else {
					katamuki_hosei_btn.setBackground(Color.black);
					katamuki_hosei_btn.setForeground(Color.white);
					katamuki_hosei_btn.setOpaque(true);
					katamuki_hosei_btn.setBorderPainted(false);
					
					for (int j = 0; j < yokogaki_btns.length; j++) {
						yokogaki_btns[j].setBackground(Color.black);
						yokogaki_btns[j].setForeground(Color.white);
						yokogaki_btns[j].setOpaque(true);  
						yokogaki_btns[j].setBorderPainted(false);
					}
					for (int j = 0; j < tategaki_btns.length; j++) {
						tategaki_btns[j].setBackground(Color.black);
						tategaki_btns[j].setForeground(Color.white);
						tategaki_btns[j].setOpaque(true);  
						tategaki_btns[j].setBorderPainted(false);
					}
					
					for (int j = 0; j < kasanehab_btns.length; j++) {
						if(String.valueOf(j+1).equals(prop.getProperty("kabuse_haba"))) {
							kasanehab_btns[j].setBackground(Color.cyan);
							kasanehab_btns[j].setForeground(Color.black);
							kasanehab_btns[j].setOpaque(true);
							kasanehab_btns[j].setBorderPainted(false);
						}else {
							kasanehab_btns[j].setBackground(Color.black);
							kasanehab_btns[j].setForeground(Color.white);
							kasanehab_btns[j].setOpaque(true);
							kasanehab_btns[j].setBorderPainted(false);
							
							}
						
					}

				}
				
			this.setVisible(true);
		}
		

		//被せる幅設定
		for (int i = 0; i < kasanehab_btns.length; i++) {
			
			// Only the clicked kasanehab button enters; the branch saves its number, then repaints
			// the whole row.
			if(kasanehab_btns[i]==e.getSource()) {
				try {
					try (FileInputStream in = new FileInputStream("./resource/prop1.properties")) { prop.load(in); }
				}catch (FileNotFoundException e1) {
					e1.printStackTrace();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				// No action command was set, so getActionCommand returns the button text; the
				// button at index 11 stores 12.
				prop.setProperty("kabuse_haba",kasanehab_btns[i].getActionCommand());
						
						try {
							try (FileOutputStream out = new FileOutputStream("./resource/prop1.properties")) { prop.store(out, "prop1"); }
						}catch (FileNotFoundException e1) {
							e1.printStackTrace();
						} catch (IOException e1) {
							e1.printStackTrace();
						}
				
						// This local shadows the field for the rest of the branch; the loop below
						// colors from a fresh read of the file just written, so the cyan button
						// follows what was actually saved.
						Properties prop=new Properties();
						try {
								try (FileInputStream in = new FileInputStream("./resource/prop1.properties")) { prop.load(in); }
							}catch (FileNotFoundException e1) {
								e1.printStackTrace();
							} catch (IOException e1) {
								e1.printStackTrace();
							}
						for (int j = 0; j < kasanehab_btns.length; j++) {
							System.out.println("prop.getProperty(kabuse_haba):"+prop.getProperty("kabuse_haba"));
							if(String.valueOf(j+1).equals(prop.getProperty("kabuse_haba"))) {
								
								kasanehab_btns[j].setBackground(Color.cyan);
								kasanehab_btns[j].setForeground(Color.black);
								kasanehab_btns[j].setOpaque(true);  
								kasanehab_btns[j].setBorderPainted(false);
								kasanehab_btns[j].setFont(new Font("", Font.BOLD, fontsize));
								kasanehab_btns[j].setMargin(new Insets(0, 0, 0, 0));
								kasanehab_panel.setBackground(Color.blue);
							}else{
								
								// Other buttons take the theme stored in the file: true gives
								// white with black text, anything else black with white.
								if(Boolean.parseBoolean(prop.getProperty("white_brack"))) {
									kasanehab_btns[j].setBackground(Color.white);
									kasanehab_btns[j].setForeground(Color.black);
									kasanehab_btns[j].setOpaque(true); 
									kasanehab_btns[j].setBorderPainted(false);

									kasanehab_btns[j].setFont(new Font("", Font.BOLD, fontsize));
									kasanehab_btns[j].setMargin(new Insets(0, 0, 0, 0));
									kasanehab_panel.setBackground(Color.blue);
								}else {
									kasanehab_btns[j].setBackground(Color.black);
									kasanehab_btns[j].setForeground(Color.white);
									kasanehab_btns[j].setOpaque(true);  
									kasanehab_btns[j].setBorderPainted(false);
									kasanehab_btns[j].setFont(new Font("", Font.BOLD, fontsize));
									kasanehab_btns[j].setMargin(new Insets(0, 0, 0, 0));
									kasanehab_panel.setBackground(Color.blue);

								}
							}
						}
		
			this.setVisible(true);
			}
			
		}
		
		// Nothing is saved on exit; every setting was already written when it changed.
		if(menuExit==e.getSource()) System.exit(0);
		
		// Button i passes i+2, the number on its label, to HorizontalWriting; the button labelled
		// 5 is i = 3.
		for (int i = 0; i < yokogaki_btns.length; i++) {
			if(e.getSource()==yokogaki_btns[i]) {
				
				JFileChooser filechooser=new JFileChooser(closing_path);
				// Blocks until the dialog closes; the tick resync below then runs whatever the
				// result, using prop as loaded at the top of this method.
				int selected = filechooser.showOpenDialog(this);
				
				// Sets the h_ue_haba check marks from the stored value once more,
				// before the selection result is looked at.
				for (int k = 0; k < h_top_haba.length; k++) {
		        	if(String.valueOf(k).equals(prop.getProperty("h_ue_haba"))) {
		        		h_top_haba[k].setState(true);
				        	}else {
				        		h_top_haba[k].setState(false);
				        	}
				}
						
				if(selected == JFileChooser.APPROVE_OPTION){
					File file=filechooser.getSelectedFile();
					// The file is handed over before its path is saved, so if this constructor
					// throws, closing_path is not updated.
					new HorizontalWriting(file.getAbsolutePath(), i+2);
					// closing_path holds the file itself, not its folder; a JFileChooser given a
					// file path opens in that file's parent directory.
					prop.setProperty("closing_path", file.getAbsoluteFile().getAbsolutePath());
					
					try {
						try (FileOutputStream out = new FileOutputStream("./resource/prop1.properties")) { prop.store(out, "prop1"); }
					}catch (FileNotFoundException e1) {
						e1.printStackTrace();
					} catch (IOException e1) {
						e1.printStackTrace();
					}
					
				}else if(selected == JFileChooser.CANCEL_OPTION) {
					System.out.println("キャンセルされました");
				}else if(selected == JFileChooser.ERROR_OPTION) {
					System.out.println("エラー又は取消しがありました");
				}
							
			}
		}
		// Same flow as the yokogaki loop, passing i+2 to VerticalWriting, but without the
		// h_ue_haba resync.
		for (int i = 0; i < tategaki_btns.length; i++) {
			if(e.getSource()==tategaki_btns[i]) {
				
				JFileChooser filechooser=new JFileChooser(closing_path);
				int selected = filechooser.showOpenDialog(this);
				if(selected == JFileChooser.APPROVE_OPTION){
					File file=filechooser.getSelectedFile();
					new VerticalWriting(file.getAbsolutePath(),i+2);
					prop.setProperty("closing_path", file.getAbsoluteFile().getAbsolutePath());
					
						try {
							try (FileOutputStream out = new FileOutputStream("./resource/prop1.properties")) { prop.store(out, "prop1"); }
						}catch (FileNotFoundException e1) {
							e1.printStackTrace();
						} catch (IOException e1) {
							e1.printStackTrace();
						}
						
				}else if(selected == JFileChooser.CANCEL_OPTION) {
					System.out.println("キャンセルされました");
				}else if(selected == JFileChooser.ERROR_OPTION) {
					System.out.println("エラー又は取消しがありました");
				}
							
			}
		}
		
		
		// Passes a single file with no number; the else-if makes this branch and the join branch
		// exclusive.
		if(e.getSource()==katamuki_hosei_btn) {
			JFileChooser filechooser=new JFileChooser(closing_path);
			int selected = filechooser.showOpenDialog(this);
			if(selected == JFileChooser.APPROVE_OPTION){
				File file=filechooser.getSelectedFile();
				new Straighten(file.getAbsolutePath());
				
				prop.setProperty("closing_path", file.getAbsoluteFile().getAbsolutePath());
					
					try {
						try (FileOutputStream out = new FileOutputStream("./resource/prop1.properties")) { prop.store(out, "prop1"); }
					}catch (FileNotFoundException e1) {
						e1.printStackTrace();
					} catch (IOException e1) {
						e1.printStackTrace();
					}
			}else if(selected == JFileChooser.CANCEL_OPTION) {
				System.out.println("キャンセルされました");
			}else if(selected == JFileChooser.ERROR_OPTION) {
				System.out.println("エラー又は取消しがありました");
			}
						
		}else if(e.getSource()==gazou_ketugou_btn) {
			// Starts at the last chosen join folder, which is stored apart from closing_path.
			JFileChooser filechooser=new JFileChooser(gazouketugou_path);
			// Only folders can be picked, so the selection below is the folder whose entries are
			// passed to Jpg_tate_renketu_.jpg_ketugou.
			filechooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			int selected = filechooser.showOpenDialog(this);
			if(selected == JFileChooser.APPROVE_OPTION){
					// Example: a folder with four entries calls jpg_ketugou with the first entry's
					// full path, the folder path, that entry's name, 1 and 5; an empty folder
					// skips the call and sets result to 2, the file-error dialog.
					File file=filechooser.getSelectedFile();
					int result;
					try {
						// The chosen directory's entries are listed in the order File.listFiles
						// gives, which Java does not guarantee to be sorted. An empty directory
						// is a file error.
						File [] files=file.listFiles();
						//結合するやつ-----------------------------------
				
						result=files.length==0 ? 2 : Jpg_tate_renketu_.jpg_ketugou(file.getAbsolutePath()+"/"+files[0].getName(), file.getAbsolutePath(), files[0].getName(),1, files.length+1);
				
						//結合するやつここまで------------------------------------------------------
						if(1==result) {
							// Result 1 shows the done dialog and 2 the error dialog; any other
							// value shows nothing.
							new Dialog("完了","完了しました。",3);
						}else if(2==result) {
							new Dialog("エラー","ファイルエラー",2);
						}
					} catch (IOException e1) {
						e1.printStackTrace();}
					// Saved after the join is attempted, even when it failed or threw IOException,
					// so the next chooser reopens in this folder.
					prop.setProperty("gazouketugou_path", file.getAbsoluteFile().getAbsolutePath());
					try {
						try (FileOutputStream out = new FileOutputStream("./resource/prop1.properties")) { prop.store(out, "prop1"); }
					}catch (FileNotFoundException e1) {
						e1.printStackTrace();
					} catch (IOException e1) {
						e1.printStackTrace();
				}
					
				}else if(selected == JFileChooser.CANCEL_OPTION) {
					System.out.println("キャンセルされました");
				}else if(selected == JFileChooser.ERROR_OPTION) {
					System.out.println("エラー又は取消しがありました");
				}
				
		}
		

	}
	
	

	/**
	 * Builds the frame on the main thread; the constructor shows it, and EXIT_ON_CLOSE ends the
	 * program when the window closes.
	 */
	public static void main(String[] args) {
		
		new main_frame();
		
	}
}
