/*
 * Keeps a text index of puzzles and their play status in the app's external files directory, and
 * stores serialized puzzles and other objects in internal storage. rebuildConfig creates the index
 * from the asset folders under data_input: first a version line, then a header line per category,
 * then one line per puzzle ending in a status field that starts at 0. updateStatus and
 * updateStatuses rewrite that status field and copy the config.txt text into AppPrefs, and
 * loadCategories sorts the lines into ConfigResult lists and counts them. The Context is static,
 * so the constructor must run before the static readConfig is called, and each new instance
 * replaces it for all of them.
 */
package app.storage;

import android.content.Context;
import android.content.res.AssetManager;
import android.media.MediaScannerConnection;

import app.helper.AppPrefs;
import app.util.DebugLog;

import com.brinovo.R;
import com.brinovo.Utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Objects;
import java.util.Vector;

import app.model.CellUpdate;
import app.model.ConfigResult;
import app.model.Puzzle;

public class PuzzleIndex implements Serializable {
    /**
     * Running total of indexed puzzles; rebuildConfig and loadCategories reset it to 0, then add
     * to it, and pass it to AppPrefs.setFreePuzzles.
     */
    public static int puzzleCount = 0;
    private final String fileName;
    /**
     * Static and set by every constructor call, so all instances and the static methods use the
     * most recently supplied Context.
     */
    private static Context context;

    public PuzzleIndex(Context c, String name, boolean didBuild) {
        context = c;
        fileName = name;
        // A rebuild happens only when the caller asks for one and the index file is missing;
        // reset=true also deletes every internal file whose name lacks ".cp".
        if (didBuild && !configFileExists()) {
            rebuildConfig(context.getResources().getString(R.string.app_version),true);
        }
    }

    /**
     * Lines are joined with no separator, so "ab" and "cd" come back as "abcd"; if opening or
     * reading fails, whatever was read so far is returned, which may be an empty string.
     */
    public static String readAsset(String str, Context context) {
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        StringBuilder sb = new StringBuilder();
        try {
            inputStream = context.getResources().getAssets().open(str, AssetManager.ACCESS_RANDOM);
            inputStreamReader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(inputStreamReader);
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
            }
        }  catch (Exception e) {
            e.getMessage();
        } finally {
            try {
                if (inputStreamReader!=null) { inputStreamReader.close(); }
                if (inputStream!=null) { inputStream.close(); }
                if (bufferedReader!=null) { bufferedReader.close(); }
            } catch (Exception e2) {
                e2.getMessage();
            }
        }
        return sb.toString();
    }

    /**
     * With reset=true the file is deleted and recreated empty, which truncates it; without reset
     * an existing file is left alone.
     */
    private void ensureFile(String fileName, boolean reset) {
        try {
            File file = new File(context.getExternalFilesDir(null), fileName);
            if (!file.exists() || reset) {
                if (reset) {
                    file.delete();
                }
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static int getPuzzleCount() {
        return puzzleCount;
    }

    /**
     * Always reads "config.txt" rather than fileName, and puts "\n" back after each line; on an
     * IOException it returns whatever text it had gathered.
     */
    public static String readConfig() {
        StringBuilder sb = new StringBuilder();
        try {
            File file = new File(context.getExternalFilesDir(null), "config.txt");
            BufferedReader br = new BufferedReader(new FileReader(file));
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line).append("\n");
            }
            br.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Returns null, not an empty array, when the file can't be opened or read, and callers check
     * for that null.
     */
    private String[] readLines() {
      Vector<String> lines = new Vector<String>();
        try {
            File file = new File(context.getExternalFilesDir(null), fileName);
            BufferedReader br = new BufferedReader(new FileReader(file));
            String line;
            while((line = br.readLine()) != null) {
                lines.add(line);
            }
            br.close();
            return lines.toArray(new String[0]);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Every element gets a trailing "\n"; with append=true the lines go after any existing
     * content, so callers empty the file first when they want a full rewrite.
     */
    private void writeLines(String fileName, String[] file, boolean append) {
        try {
            File sdCard = context.getExternalFilesDir(null);
            File checkFile = new File(sdCard, fileName);
            BufferedWriter writer = new BufferedWriter(new FileWriter(checkFile, append));
            for (String s : file) {
                writer.write(s + "\n");
            }
            writer.close();
            MediaScannerConnection.scanFile(context, new String[]{checkFile.toString()}, null, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts on internal storage (getFilesDir), not on the external directory that holds the index;
     * the null check throws if the directory can't be listed.
     */
    public void deleteAllFiles() {
        String[] files = context.getFilesDir().getAbsoluteFile().list();
        Objects.requireNonNull(files);
        for (String file : files) {
            context.deleteFile(file);
        }
    }

    /**
     * Only an exact name match is deleted, and the loop stops at the first match.
     */
    public void deleteFile(String name) {
        String[] files = context.getFilesDir().getAbsoluteFile().list();
        Objects.requireNonNull(files);
        for (String file : files) {
            if (file.equals(name)) {
                context.deleteFile(file);
                break;
            }
        }
    }

    /**
     * Deletes only when mustClean is true, and then removes every internal file whose name does
     * not contain mask as a substring; with mustClean false the call has no effect.
     */
    public void deleteFilesExcept(boolean mustClean, String mask) {
        String[] files = context.getFilesDir().getAbsoluteFile().list();
        Objects.requireNonNull(files);
        for (String file : files) {
            if (mustClean) {
                try {
                    if (!file.contains(mask)) {
                        context.deleteFile(file);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public boolean configFileExists() {
        try {
            File file = new File(context.getExternalFilesDir(null), fileName);
            if (file.exists()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Uses a substring match on whole lines, so the first line containing searching wins. It
     * returns the fourth '*'-separated field, the status that rebuildConfig starts at "0", or null
     * when no line matches or the file can't be read.
     */
    public String getEntryValue(String searching) {
        String[] lines = readLines();
        if (lines != null) {
            for (String line : lines) {
                if (line.contains(searching)) {
                    return line.split("[*]")[3];
                }
            }
        }
        return null;
    }

    /**
     * Reads back an object written by saveObject from internal storage; any failure, including a
     * missing file or a stored object that is not a Puzzle, gives null.
     */
    public Puzzle loadPuzzle(String name) {
        Puzzle puzzle = null;
        try (FileInputStream fis = context.openFileInput(name);
             ObjectInputStream ois = new ObjectInputStream(fis)) {
            puzzle = (Puzzle) ois.readObject();
        } catch (Exception e) {
            // a missing or unreadable file yields null
        }
        return puzzle;
    }

    /**
     * Substring match on internal file names, so "cp" would match both "a.cp" and "cpx".
     */
    public String[] listFilesContaining(String pattern) {
        Vector<String> saved = new Vector<String>();
        String[] files = context.getFilesDir().getAbsoluteFile().list();
        Objects.requireNonNull(files);
        for (String file : files) {
            if (file.contains(pattern)) {
                saved.add(file);
            }
        }
        return saved.toArray(new String[0]);
    }

    /**
     * Each line is tested against all eight path markers independently, so a line containing two
     * markers lands in two lists and is counted twice. The header lines written by rebuildConfig
     * such as "6x6" have no slashes and match none of the markers. The count is stored in AppPrefs
     * only if the whole file was read.
     */
    public ConfigResult loadCategories() {
        ConfigResult config = new ConfigResult();
        puzzleCount = 0;
        try {
            File file = new File(context.getExternalFilesDir(null), "config.txt");
            BufferedReader br = new BufferedReader(new FileReader(file));
            String line;
            while ((line = br.readLine()) != null) {
                // Example: a line containing "/9x9/" is added to puzzles9x9 and raises puzzleCount
                // by one.
                if (line.contains("/6x6/")) {
                    config.puzzles6x6.add(line);
                    puzzleCount++;
                }
                if (line.contains("/9x9/")) {
                    config.puzzles9x9.add(line);
                    puzzleCount++;
                }
                if (line.contains("/11x11/")) {
                    config.puzzles11x11.add(line);
                    puzzleCount++;
                }
                if (line.contains("/13x13/")) {
                    config.puzzles13x13.add(line);
                    puzzleCount++;
                }
                if (line.contains("/15x15/")) {
                    config.puzzles15x15.add(line);
                    puzzleCount++;
                }
                if (line.contains("/extra/")) {
                    config.puzzlesExtra.add(line);
                    puzzleCount++;
                }
                if (line.contains("/special/")) {
                    config.puzzlesSpecial.add(line);
                    puzzleCount++;
                }
                if (line.contains("/bifronte/")) {
                    config.puzzlesBifronte.add(line);
                    puzzleCount++;
                }
            }
            br.close();
            AppPrefs.setFreePuzzles(context, puzzleCount);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return config;
    }

    /**
     * Returns the whole first line containing "version", prefix included, for example "version:"
     * followed by the name passed to rebuildConfig; if no line matches, line is null after the
     * loop and the result is "".
     */
    public String getVersion() {
        String version = "";
        try {
            File file = new File(context.getExternalFilesDir(null), "config.txt");
            BufferedReader br = new BufferedReader(new FileReader(file));
            String line;
            while ((line = br.readLine()) != null) {
                if (line.contains("version")) {
                    break;
                }
            }
            br.close();
            if (line != null) {
                version = line;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * The file is emptied before any text is built, so after writeText appends, it holds exactly
     * this build's text. Each category sits in its own try block, so an exception in one is logged
     * and the later categories are still written.
     */
    public void rebuildConfig(String versionName, boolean reset) {
        puzzleCount = 0;
        ensureFile(fileName, true);

        PuzzleLoader pl = new PuzzleLoader(context);
        Puzzle[] _6x6 = pl.loadPuzzles("data_input/6x6");
        Puzzle[] _9x9 = pl.loadPuzzles("data_input/9x9");
        Puzzle[] _11x11 = pl.loadPuzzles("data_input/11x11");
        Puzzle[] _13x13 = pl.loadPuzzles("data_input/13x13");
        Puzzle[] _15x15 = pl.loadPuzzles("data_input/15x15");
        Puzzle[] _special = pl.loadPuzzles("data_input/special");
        Puzzle[] _bifronte = pl.loadPuzzles("data_input/bifronte");

        StringBuilder sb = new StringBuilder();
        sb.append("version:")
                .append(versionName)
                .append("\n");
        try {
            // _6x6 and _9x9 are not null-checked; a null array throws when length is read, before
            // the header is appended, so that category adds neither a header nor a count and is
            // only logged.
            puzzleCount += _6x6.length;
            sb.append("6x6\n");
            for (Puzzle puzzle : _6x6) {
                // The status field is appended as "*0", and updateStatus reads it at split index
                // 3, so the entries are expected to carry three fields before it.
                sb.append(puzzle.toString())
                        .append("*0\n");
            }
        } catch (Exception e) {
            DebugLog.log("CRUCI_DB", "Issue with 6");
        }
        try {
            try {
                puzzleCount += _9x9.length;
                sb.append("9x9\n");
                for (Puzzle puzzle : _9x9) {
                    sb.append(puzzle.toString())
                            .append("*0\n");
                }
            } catch (Exception e) {
                DebugLog.log("CRUCI_DB", "Issue with 9");
            }
            try {
                // From here on the header is appended before the null check, so a missing folder
                // still leaves an empty section; for example 10 6x6 puzzles, 20 9x9 puzzles and a
                // null 11x11 array give puzzleCount 30 and an "11x11" header with no entries.
                sb.append("11x11\n");
                if (_11x11 != null) {
                    puzzleCount += _11x11.length;
                    for (Puzzle puzzle : _11x11) {
                        sb.append(puzzle.toString())
                                .append("*0\n");
                    }
                }
            } catch (Exception e) {
                DebugLog.log("CRUCI_DB", "Issue with 11");
            }
            try {
                sb.append("13x13\n");
                if (_13x13 != null) {
                    puzzleCount += _13x13.length;
                    for (Puzzle puzzle : _13x13) {
                        sb.append(puzzle.toString())
                                .append("*0\n");
                    }
                }
            } catch (Exception e) {
                DebugLog.log("CRUCI_DB", "Issue with 13");
            }
            try {
                sb.append("15x15\n");
                if (_15x15 != null) {
                    puzzleCount += _15x15.length;
                    for (Puzzle puzzle : _15x15) {
                        sb.append(puzzle.toString())
                                .append("*0\n");
                    }
                }
            } catch (Exception e) {
                DebugLog.log("CRUCI_DB", "Issue with 15");
            }
            try {
                sb.append("special\n");
                if (_special != null) {
                    puzzleCount += _special.length;
                    for (Puzzle puzzle : _special) {
                        sb.append(puzzle.toString())
                                .append("*0\n");
                    }
                }
            } catch (Exception e) {
                DebugLog.log("CRUCI_DB", "Issue with special");
            }
            try {
                sb.append("bifronte\n");
                if (_bifronte != null) {
                    puzzleCount += _bifronte.length;
                    for (Puzzle puzzle : _bifronte) {
                        sb.append(puzzle.toString())
                                .append("*0\n");
                    }
                }
            } catch (Exception e) {
                DebugLog.log("CRUCI_DB", "Issue with Bifronte");
            }
            // Appending is safe here because ensureFile already emptied the file, and AppPrefs
            // receives the count only after the write call returns without an exception.
            writeText(fileName, sb.toString(), true);
            AppPrefs.setFreePuzzles(context, puzzleCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (reset) {
            // Internal files whose names contain ".cp" survive; everything else in internal
            // storage, including objects written by saveObject under other names, is deleted.
            deleteFilesExcept(true,".cp");
        }
    }

    /**
     * MODE_PRIVATE replaces any existing file of the same name; the object and everything it
     * references must be Serializable, or the write fails and is only logged.
     */
    public void saveObject(String name, Object object) {
        try (FileOutputStream fos = context.openFileOutput(name, Context.MODE_PRIVATE);
             ObjectOutputStream oos = new ObjectOutputStream(fos)) {
            oos.writeObject(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateStatus(String code, String status) {
        // The lines must be read before ensureFile empties the file; the append in writeLines then
        // writes the edited copy into the empty file.
        String[] lines = readLines();
        ensureFile(fileName, true);
        if (lines != null) {
            for (int i=0; i<lines.length; i++) {
                if (lines[i].contains(code)) {
                    String[] data = lines[i].split("[*]");
                    // Only the first line containing code is considered. A current status of "2"
                    // is never overwritten, and the rebuilt line keeps only the first four fields:
                    // "a*b*c*0" with status "1" becomes "a*b*c*1".
                    if (!data[3].equals(status) && !data[3].equals("2")) {
                        lines[i] = data[0] + "*" + data[1] + "*" + data[2] + "*" + status;
                    }
                    break;
                }
            }
        }
        if (lines != null) {
            writeLines(fileName, lines, true);
            try {
                String newStatus = readConfig();
                String savedStatus = AppPrefs.getGamesStatus(context);
                // The config.txt text replaces the saved status only if it differs and
                // Utils.countSolvedPuzzles finds at least as many solved puzzles as in the saved
                // text, so this path never stores a text with a lower solved count.
                if (!newStatus.equals(savedStatus)) {
                    int totalSolvedNew = Utils.countSolvedPuzzles(newStatus);
                    int totalSolvedSaved = Utils.countSolvedPuzzles(savedStatus);
                    if (totalSolvedNew >= totalSolvedSaved) {
                        AppPrefs.setGamesStatus(context, newStatus);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Applies several updates after a single read and a single rewrite; for each update only its
     * first matching line is changed, under the same rules as updateStatus.
     */
    public void updateStatuses(CellUpdate[] updates) {
        String[] lines = readLines();
        ensureFile(fileName, true);
        if (lines != null) {
            for (CellUpdate cu : updates) {
                for (int i=0; i<lines.length; i++) {
                    if (lines[i].contains(cu.getCode())) {
                        String[] data = lines[i].split("[*]");
                        String status = cu.getStatus();
                        // An update carrying "0" is ignored here, so a batch can't reset a puzzle
                        // to its starting status, and "2" stays sticky as in updateStatus.
                        if (!data[3].equals(status) && !data[3].equals("2") && !status.equals("0")) {
                            lines[i] = data[0] + "*" + data[1] + "*" + data[2] + "*" + status;
                        }
                        break;
                    }
                }
            }
        }
        if (lines != null) {
            writeLines(fileName, lines, true);
        }
        try {
            String newStatus = readConfig();
            // Unlike updateStatus, this stores the config.txt text in AppPrefs with no comparison
            // of solved counts, and it does so even when the lines could not be read.
            AppPrefs.setGamesStatus(context,newStatus);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The text is written exactly as given, with no newline added, and append decides whether
     * existing content is kept; afterwards the media scanner is told about the file.
     */
    public void writeText(String filename, String text, boolean append) {
        try {
            File sdCard = context.getExternalFilesDir(null);
            File checkFile = new File(sdCard, filename);
            BufferedWriter writer = new BufferedWriter(new FileWriter(checkFile, append));
            writer.write(text);
            writer.close();
            MediaScannerConnection.scanFile(context, new String[]{checkFile.toString()}, null, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
