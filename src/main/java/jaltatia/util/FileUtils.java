/*
 * Static helpers for moving data between URLs, zip archives and files: reading a URL's whole
 * content as bytes or UTF-8 text, extracting a zip archive into a folder while refusing entries
 * that resolve outside it, and writing bytes or text to a file even when the existing file is
 * read-only. The private constructor keeps the class from being instantiated.
 */
package jaltatia.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;
import java.net.URLConnection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtils {
    private FileUtils() {
        super();
    }

    public static byte[] getFileAsBytes(File file) throws IOException {
        // Goes through a file: URL so local files and other resources share one reading path.
        return getURLAsBytes(file.toURI().toURL(), true);
    }

    public static byte[] getURLAsBytes(URL url, boolean useCache) throws IOException {
        // -1 turns off the modification check.
        return getURLAsBytes(url, useCache, -1);
    }

    /**
     * With modifiedSince above zero, returns null when the resource reports a last-modified time
     * no later than it; a time of 0 means unknown and the content is fetched. Example:
     * modifiedSince 1000 with last-modified 900 or 1000 gives null, 1100 gives the bytes.
     */
    public static byte[] getURLAsBytes(URL url, boolean useCache, long modifiedSince) throws IOException {
        URLConnection connection = url.openConnection();
        connection.setUseCaches(useCache);
        connection.connect();

        if (modifiedSince > 0) {
            long urlModificationTime = connection.getLastModified();
            if (urlModificationTime != 0 && urlModificationTime <= modifiedSince) {
                return null;
            }
        }

        DataInputStream dataInput = new DataInputStream(connection.getInputStream());
        ByteArrayOutputStream tempOut = new ByteArrayOutputStream();

        byte[] temp = new byte[1000];
        int read = 0;
        while ((read = dataInput.read(temp)) != -1) {
            tempOut.write(temp, 0, read);
        }

        tempOut.flush();

        dataInput.close();
        tempOut.close();

        return tempOut.toByteArray();
    }

    /**
     * Decodes as UTF-8 and rebuilds the text line by line with the platform line separator, so
     * every line, the last included, ends with that separator whatever the source used.
     */
    public static String getURLAsString(URL url, boolean useCache) throws IOException {
        URLConnection connection = url.openConnection();
        connection.setUseCaches(useCache);
        connection.connect();

        BufferedReader dataInput = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
        String line = "";
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(new BufferedWriter(sw));

        while ((line = dataInput.readLine()) != null) {
            pw.println(line);
        }

        pw.flush();
        dataInput.close();
        pw.close();

        return sw.toString();
    }

    public static void extractZipFile(File zipFile, File folder) throws FileNotFoundException, IOException {
        BufferedOutputStream dest = null;

        FileInputStream fis = new FileInputStream(zipFile);

        ZipInputStream zis = new ZipInputStream(new BufferedInputStream(fis));

        ZipEntry entry = null;

        // Ending the prefix with a separator keeps a sibling folder such as out2 from passing the
        // check meant for out.
        String folderPath = folder.getCanonicalPath() + File.separator;

        while ((entry = zis.getNextEntry()) != null) {
            // The entry name is joined to the folder as given; the canonical check below resolves
            // any .. parts before anything is written.
            String name = folder.getAbsolutePath() + File.separator + entry.getName();

            // refuse entries that would be written outside the target folder
            if (!new File(name).getCanonicalPath().startsWith(folderPath)) {
                zis.close();
                throw new IOException("Zip entry is outside the target folder: " + entry.getName());
            }

            if (entry.isDirectory()) {
                File directory = new File(name + File.separator);
                directory.mkdirs();
            }
            else {
                int count;
                byte data[] = new byte[2048];

                // write the file to the disk
                FileOutputStream fos = new FileOutputStream(name);
                dest = new BufferedOutputStream(fos, 2048);

                while ((count = zis.read(data, 0, 2048)) != -1) {
                    dest.write(data, 0, count);
                }

                dest.flush();
                dest.close();
            }
        }

        zis.close();
    }

    /**
     * This method will write the given byte array to the given file 
     * @param bytes the Data to write to the file
     * @param f the file to write to
     */
    public static void toFile(byte[] bytes, File f) throws IOException {
        // A read-only target is renamed to name.old so a new file can be written in its place;
        // afterwards the read-only flag is set again if the renamed copy is still read-only, and
        // the copy is deleted.
        File backupFile = null;
        
        if (f.exists()) {
            // make sure the file can be overwritten
            if (!f.canWrite()) {
                // if the file has no permissions to write to it
                // make a "backup copy".
                backupFile = new File(f.getAbsolutePath() + ".old");
                f.renameTo(backupFile);
            }
        }

        // create directories for the file if necessary
        if (f.getParentFile() != null) {
            // Creates missing parent folders; a bare file name has no parent and skips this.
            f.getParentFile().mkdirs();
        }
        
        // Create new file
        FileOutputStream out = new FileOutputStream(f);
        
        // Will overwrite 
        out.write(bytes);
        out.close();
        
        if (backupFile != null) {
            if (!backupFile.canWrite()) {
                f.setReadOnly();
            }
            backupFile.delete();
        }
    }

    /**
     * This method will write the given String to the given file.
     * See {@link #toFile(byte[], File)}
     */
    public static void toFile(String string, File f) throws IOException {
        // Converts with the platform's default charset.
        toFile(string.getBytes(), f);
    }

    /**
     * Writes a fixed string to a fixed path through toFile and prints any IOException.
     */
    public static void main(String[] args) {
        File test = new File("D:\\RO.txt");
        try {
            FileUtils.toFile("stam", test);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
