/*
 * Drives the main window, the readers, the straightening tool and the image joiners from JUnit
 * against real files in the working directory, then checks the settings, pixels or return codes
 * they leave behind. Each test starts from a freshly written prop1.properties and an emptied
 * image_folder. Helpers draw synthetic white pages with black bars and count dark pixels in the
 * results. Buttons and action commands are pushed on the event thread, and a second thread answers
 * the dialogs that the join button raises. tearDown disposes every frame so that one test's
 * windows cannot satisfy a later test's window search.
 */
package prirorex;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Xvfb の下で main_frame が呼ぶとおりに各機能を動かす。作業ディレクトリは target/test-run。
 */
public class PrirorexTest {

	@Before
	public void setUp() throws IOException {
		// Width setting "10" and line spacing "3" are the baseline that several tests compare
		// their clicks against.
		settings("10");
		File out = new File("image_folder");
		out.mkdirs();
		// The join tests expect exactly one output file here, so leftovers from earlier runs are
		// removed; the delete does not recurse into subfolders.
		for (File f : out.listFiles()) f.delete();
	}

	@After
	public void tearDown() {
		// Without this, showing() could find a still-visible chooser or message from an earlier
		// test.
		for (Frame f : Frame.getFrames()) f.dispose();
	}

	/**
	 * The file holds only the two keys set below, so the white_brack and gazouketugou_path keys
	 * start absent.
	 */
	static void settings(String kabuse_haba) throws IOException {
		new File("resource").mkdirs();
		Properties prop = new Properties();
		prop.setProperty("kabuse_haba", kabuse_haba);
		prop.setProperty("h_ue_haba", "3");
		try (FileOutputStream out = new FileOutputStream("./resource/prop1.properties")) { prop.store(out, "test"); }
	}

	/**
	 * Reads back what the code under test persisted, so the tests check the file rather than
	 * in-memory state.
	 */
	static Properties saved() throws IOException {
		Properties prop = new Properties();
		try (FileInputStream in = new FileInputStream("./resource/prop1.properties")) { prop.load(in); }
		return prop;
	}

	/** 白いページに黒い長方形を描いて JPEG で書く */
	static File page(File file, int w, int h, Rectangle... bars) throws IOException {
		// getParentFile must not be null, so every caller passes a path with a folder part.
		file.getParentFile().mkdirs();
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, w, h);
		g.setColor(Color.black);
		for (Rectangle r : bars) g.fill(r);
		// JPEG compression blurs the bar edges, which is why the pixel counts are compared with a
		// tolerance of 3.
		ImageIO.write(img, "jpg", file);
		return file.getAbsoluteFile();
	}

	static int darkPixels(BufferedImage img, int x0, int x1, int y) {
		int n = 0;
		// Only the low byte, the blue channel, is tested; on these black-and-white pages it stands
		// for brightness.
		for (int x = x0; x < x1; x++) if ((img.getRGB(x, y) & 0xff) < 128) n++;
		return n;
	}

	/** せん断で上端に残る黒い三角を避けて y=50 から探す */
	static int topEdge(BufferedImage img, int x) {
		// The loop has no lower bound, so a column with no dark pixel below row 50 makes getRGB
		// throw once y reaches the image height.
		int y = 50;
		while ((img.getRGB(x, y) & 0xff) >= 128) y++;
		return y;
	}

	/** 各ページに幅 20×ページ番号 の黒帯 */
	static File pages(String folder, int... numbers) throws IOException {
		// Every bar spans rows 30 to 70, so row 50 of any page crosses it; page003 has a bar 60
		// pixels wide.
		for (int n : numbers)
			page(new File(folder, String.format("page%03d.jpg", n)), 200, 100, new Rectangle(0, 30, 20 * n, 40));
		return new File(folder).getAbsoluteFile();
	}

	static BufferedImage joined() throws IOException {
		File[] out = new File("image_folder").listFiles();
		// This relies on setUp having cleared the folder, so that the single file can only be this
		// run's output.
		assertEquals(1, out.length);
		assertTrue(out[0].getName().startsWith("combined_image_"));
		return ImageIO.read(out[0]);
	}

	/** ボタンと同じ動作コマンドで EDT 上から actionPerformed を呼び、表示位置の x を返す */
	static int press(VerticalWriting v, String command) throws Exception {
		// invokeAndWait returns only after the handler has finished, so the view position read
		// next already reflects the command.
		SwingUtilities.invokeAndWait(() -> v.actionPerformed(new ActionEvent(v, ActionEvent.ACTION_PERFORMED, command)));
		return v.scrollpane.getViewport().getViewPosition().x;
	}

	static <T> T find(Container c, Class<T> type) {
		for (Component k : c.getComponents()) {
			if (type.isInstance(k)) return type.cast(k);
			// The search is depth first in component order and returns the first match, or null if
			// nothing matches.
			T t = k instanceof Container ? find((Container) k, type) : null;
			if (t != null) return t;
		}
		return null;
	}

	/** 表示中の窓から type の部品を 10 秒まで待って探す */
	static <T> T showing(Class<T> type) throws InterruptedException {
		// That is 100 tries at 100 ms; a window counts only while it is showing.
		for (int i = 0; i < 100; i++, Thread.sleep(100))
			for (Window w : Window.getWindows()) {
				T t = w.isShowing() ? find(w, type) : null;
				if (t != null) return t;
			}
		throw new AssertionError(type.getSimpleName());
	}

	/** ボタンを押し、開いたファイル選択で file を選び、続くメッセージを閉じてその文を返す */
	static String choose(JButton button, File file) throws Exception {
		String[] message = new String[1];
		// The test thread is inside doClick while the dialogs are open, so a separate thread has
		// to find and answer them.
		Thread user = new Thread(() -> {
			try {
				JFileChooser fc = showing(JFileChooser.class);
				SwingUtilities.invokeAndWait(() -> { fc.setSelectedFile(file); fc.approveSelection(); });
				JOptionPane op = showing(JOptionPane.class);
				message[0] = String.valueOf(op.getMessage());
				// Closing the message's window ends the click. If any step throws, the trace is
				// printed and the method returns null.
				SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(op).dispose());
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
		// As a daemon, a helper that is stuck polling cannot keep the JVM alive.
		user.setDaemon(true);
		user.start();
		button.doClick();
		user.join();
		return message[0];
	}

	// ---- main_frame ----

	@Test
	public void startHighlightsStoredWidthAndShowsJoinButton() throws IOException {
		settings("7");
		main_frame mf = new main_frame();
		// A stored width of 7 highlights index 6, so each button index stands for a width one
		// lower.
		assertEquals(Color.cyan, mf.kasanehab_btns[6].getBackground());
		assertNotEquals(Color.cyan, mf.kasanehab_btns[5].getBackground());
		assertTrue(mf.gazou_ketugou_btn.isShowing());
		// 設定ファイルがなくても窓は開き、どの幅も選ばれていない
		new File("resource/prop1.properties").delete();
		for (JButton b : new main_frame().kasanehab_btns) assertNotEquals(Color.cyan, b.getBackground());
	}

	@Test
	public void lineSpacingMenuStoresAndChecksItem() throws IOException {
		main_frame mf = new main_frame();
		// Here the index and the stored value match: index 5 stores "5", and the baseline item 3
		// loses its check.
		mf.h_top_haba[5].doClick();
		assertEquals("5", saved().getProperty("h_ue_haba"));
		assertTrue(mf.h_top_haba[5].getState());
		assertFalse(mf.h_top_haba[3].getState());
	}

	@Test
	public void inversionMenuFlipsThemeBothWays() throws IOException {
		// 設定には white_brack がない
		main_frame mf = new main_frame();
		// With white_brack absent, the first click writes "true" and repaints the buttons white;
		// the second click restores black.
		mf.menuInvert.doClick();
		assertEquals("true", saved().getProperty("white_brack"));
		assertEquals(Color.white, mf.yokogaki_btns[0].getBackground());
		mf.menuInvert.doClick();
		assertEquals("false", saved().getProperty("white_brack"));
		assertEquals(Color.black, mf.yokogaki_btns[0].getBackground());
	}

	@Test
	public void widthButtonsStoreLastClickWithoutAddingListeners() throws IOException {
		main_frame mf = new main_frame();
		mf.kasanehab_btns[2].doClick();
		mf.kasanehab_btns[9].doClick();
		// Index 9 stores "10". Only the last click stays highlighted.
		assertEquals("10", saved().getProperty("kabuse_haba"));
		assertEquals(Color.cyan, mf.kasanehab_btns[9].getBackground());
		assertNotEquals(Color.cyan, mf.kasanehab_btns[2].getBackground());
		// Each button still has one listener after the clicks, so a click must not register
		// further listeners.
		for (JButton b : mf.kasanehab_btns) assertEquals(1, b.getActionListeners().length);
	}

	// ---- 横書・縦書・傾き修正 ----

	@Test
	public void horizontalReaderSlicesEachLine() throws IOException {
		File f = page(new File("yoko/page.jpg"), 400, 200, new Rectangle(20, 40, 360, 20), new Rectangle(20, 120, 360, 20));
		HorizontalWriting h = new HorizontalWriting(f.getPath(), 3);
		// A page with two text lines yields six panel components.
		assertEquals(6, h.main_panel.getComponentCount());
		// 読めない画像では窓を開かず、例外も出さない
		assertFalse(new HorizontalWriting(new File("yoko/none.jpg").getAbsolutePath(), 3).isShowing());
	}

	@Test
	public void verticalReaderBandsAndNextScrollsLeft() throws Exception {
		// 低いページなので帯の列は画面幅より広くなり、スクロールできる
		File f = page(new File("tate/page.jpg"), 300, 100, new Rectangle(60, 5, 40, 90), new Rectangle(180, 5, 40, 90));
		VerticalWriting v = new VerticalWriting(f.getPath(), 2);
		assertEquals(4, v.main_panel.getComponentCount());
		int top = press(v, "頭");
		// After "頭" sets the start position, "次" moves the view to a smaller x, that is, further
		// left.
		assertTrue(press(v, "次") < top);
		assertFalse(new VerticalWriting(new File("tate/none.jpg").getAbsolutePath(), 2).isShowing());
	}

	@Test
	public void straightenShearsAndRewritesFile() throws IOException {
		File f = page(new File("katamuki/page.jpg"), 800, 300, new Rectangle(20, 100, 760, 30));
		Straighten s = new Straighten(f.getPath());
		s.slider.setValue(8);
		s.decision.doClick();
		BufferedImage img = ImageIO.read(f);
		// After a shear at slider value 8, the bar's top edge lies lower at x=760 than at x=40.
		assertTrue(topEdge(img, 760) > topEdge(img, 40));
	}

	// ---- 画像結合 ----

	@Test
	public void verticalJoinStacksPagesInOrder() throws IOException {
		File folder = pages("tate_join", 1, 2, 3);
		File[] files = folder.listFiles();
		assertEquals(1, Jpg_tate_renketu_.jpg_ketugou(folder.getAbsolutePath() + "/" + files[0].getName(),
				folder.getAbsolutePath(), files[0].getName(), 1, files.length + 1));
		BufferedImage img = joined();
		assertEquals(200, img.getWidth());
		assertEquals(395, img.getHeight());
		// The page in position k is 100 rows lower, and its row 50 should cross a bar 20×k wide.
		for (int k = 1; k <= 3; k++) assertEquals(20 * k, darkPixels(img, 0, 200, 100 * (k - 1) + 50), 3);
	}

	@Test
	public void horizontalJoinPlacesHighestPageFirst() throws IOException {
		File folder = pages("yoko_join", 1, 2, 3);
		assertEquals(1, Jpg_yoko_renketu_.jpg_ketugou(new File(folder, "page001.jpg").getPath(),
				folder.getPath(), "page001.jpg", 0, 3));
		BufferedImage img = joined();
		// The slot at x=200×k holds a bar 20×(3−k) wide, so page003 comes leftmost and page001
		// last.
		for (int k = 0; k < 3; k++) assertEquals(20 * (3 - k), darkPixels(img, 200 * k, 200 * k + 200, 50), 3);
	}

	@Test
	public void joinWithMissingPageReportsFileError() throws Exception {
		File folder = pages("missing_join", 1, 2);
		// Asking for pages up to 4 when only two exist returns 2, while a complete join returns 1.
		assertEquals(2, Jpg_tate_renketu_.jpg_ketugou(new File(folder, "page001.jpg").getPath(),
				folder.getPath(), "page001.jpg", 1, 4));
		// 空のフォルダーを画像結合ボタンで選んでもファイルエラー
		File empty = new File("empty_join").getAbsoluteFile();
		empty.mkdirs();
		assertEquals("ファイルエラー", choose(new main_frame().gazou_ketugou_btn, empty));
		// The chosen folder is stored even though the join fails.
		assertEquals(empty.getPath(), saved().getProperty("gazouketugou_path"));
	}
}
