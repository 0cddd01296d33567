/*
 * Finds files on device storage that seem to share content, grouped by file type. The shared
 * instance from getFinder is loaded first: load builds one empty list per extension key in
 * filesByExt, then scanStorage walks the primary external storage and each extra volume root, and
 * classifyFile appends each file to the list for its name's suffix. scanCategory then runs one
 * ScanTask on a thread pool; for each extension of the chosen category, the task buckets that list
 * by size, confirms matches with isSameContent and stores the groups in a fresh DupResults.
 * getCategoryItems and getItems read those groups back as a flat list of group numbers and Dup
 * entries. The cancelled flag stops the walk early and keeps loaded false.
 */
package app.resources.launcher;

import android.os.Build;
import android.os.Environment;
import android.support.v4.os.EnvironmentCompat;

import app.callback.CompletionListener;
import app.ads.AppContext;
import app.resources.ResourceIds;

import com.rendavex.remover.comm.Dup;
import com.rendavex.remover.comm.DupResults;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DupFinder {

    /**
     * Set only when a load finishes without a cancel; while it is true, load skips the scan and
     * calls back at once.
     */
    public boolean loaded = false;
    /**
     * Replaced by scanCategory on each call and filled by its ScanTask; getItems returns an empty
     * list while it is null.
     */
    public DupResults results;
    /**
     * Rebuilt by each scanCategory call, which blocks until this pool has terminated.
     */
    public ThreadPoolExecutor executor;
    /**
     * Read at each step of the storage walk; load clears it before scanning, and setting it during
     * the walk stops the walk and leaves loaded false with no callback.
     */
    public boolean cancelled = false;
    /**
     * Maps an extension key, a resolved string resource, to the files whose names end in that
     * extension; classifyFile only appends under keys that load created, and ScanTask reads them
     * back by literal keys.
     */
    public HashMap<String, ArrayList<File>> filesByExt;

    /**
     * Resolves a string resource through the application context held by AppContext.
     */
    public final String getString2(int res){
        return AppContext.getInstance().getContext().getString(res);
    }

    /**
     * Returns null when no list is stored under ext, when filesByExt has not been built yet, or
     * when grouping throws, so ScanTask stores null for that extension rather than an empty map.
     */
    public final HashMap<Long,ArrayList<File>> findDuplicates(String ext) {

        try{
            if(filesByExt.get(ext) != null){
                return findDuplicatesIn(ext, filesByExt.get(ext));
            }
        }catch (Exception e){
        }

        return null;
    }

    /**
     * Scans the primary external storage directory first, then the children of each extra root
     * from getStorageRoots. Any exception, such as a NullPointerException when load has not built
     * filesByExt, is printed and ends the whole scan, so roots not yet reached are skipped.
     */
    public final void scanStorage(){
        try{
            scanPath(Environment.getExternalStorageDirectory());
            String[] roots= getStorageRoots();
            if(roots!=null && roots.length>0){
                for (String root:roots) {
                    File file=new File(root);
                    if(file.exists()){
                        File[] files = file.listFiles();
                        if(files!=null && files.length>0){
                            for(File f:files){
                                if(f!=null){
                                    scanPath(f);
                                }
                            }
                        }else{
                            // A root whose listing is null or empty is scanned itself only when it
                            // is a regular file.
                            if(file.isFile()){
                                //可能是个文件
                                scanPath(file);
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Categories 1 to 4 pick images, audios, videos and documents, and 0 picks others. Any other
     * value queues no task, so the pool ends at once and results is left as a newly built
     * DupResults with nothing set. The call blocks the calling thread until the task finishes.
     */
    public void scanCategory(int category){

        // A new instance per call, so groups from an earlier category's scan are not kept here.
        results = new DupResults();

        // Tasks go into the queue directly, not through execute, so the queue is filled before any
        // worker exists.
        BlockingQueue<Runnable> poolQueue = new LinkedBlockingQueue<>();

        if(category == 4){

            poolQueue.add(new ScanTask(AppContext.getInstance().getContext().getString(ResourceIds.documents), results));

        }
        if(category == 2){

            poolQueue.add(new ScanTask(AppContext.getInstance().getContext().getString(ResourceIds.audios), results));

        }
        if(category == 3){

            poolQueue.add(new ScanTask(AppContext.getInstance().getContext().getString(ResourceIds.videos), results));

        }
        if(category == 1){

            poolQueue.add(new ScanTask(AppContext.getInstance().getContext().getString(ResourceIds.images), results));

        }
        if(category == 0){
            poolQueue.add(new ScanTask(AppContext.getInstance().getContext().getString(ResourceIds.others), results));
        }

        // At most one task is queued, so one of the eight threads does the work and the rest stay
        // idle until shutdown.
        executor = new ThreadPoolExecutor(8, 8, 2, TimeUnit.SECONDS, poolQueue);
        // Needed because execute is never called: the started workers take the task already
        // sitting in the queue. Without them nothing would drain the queue, and the wait loop
        // below would not end.
        executor.prestartAllCoreThreads();

        // After shutdown the workers still run what is queued and then exit, which lets the pool
        // reach the terminated state.
        executor.shutdown();

        // Busy-waits on the calling thread, keeping a core busy until the scan ends.
        while (!executor.isTerminated()) {

        }
    }

    /**
     * Compares every ordered pair within each size bucket, so a bucket of n files costs n*(n-1)
     * content checks. A file is added once, on its first match, and the contains check stops
     * repeats. Each content gets its own list, keyed by the group's number from 0. For example,
     * with three 10240-byte files where a equals b, key 0 ends up holding a and b, and c is left
     * out.
     */
    public final HashMap<Long,ArrayList<File>> findDuplicatesIn(String ext, ArrayList<File> files){

        HashMap<Long,ArrayList<File>> groupByContent = new HashMap<>();

        if(files != null){

            // Only sizes shared by at least two files reach the pairwise check.
            HashMap<Long,ArrayList<File>> items = groupBySize(ext, files);

            ArrayList<Long> keys = new ArrayList<>(items.keySet());

            for(int k=0;k < keys.size();k++){

                ArrayList<File> dups = items.get(keys.get(k));
                int l = dups.size();

                for(int i=0;i < l;i++){
                    for(int j=0;j < l;j++){

                        try{
                            // An exception from one pair, including an IOException thrown while
                            // isSameContent closes its streams, is printed below and only that
                            // pair is skipped.
                            if(i != j && i<l && j<l && isSameContent(dups.get(i), dups.get(j))){

                                File f = dups.get(i);

                                // f joins the group that holds it or the file it matches, so two
                                // contents of one size stay in two groups.
                                ArrayList<File> files2 = null;
                                // When f and its match sit in different groups, the last group
                                // visited wins.
                                for(ArrayList<File> group: groupByContent.values()){
                                    if(group.contains(f) || group.contains(dups.get(j))){
                                        files2 = group;
                                    }
                                }

                                if(files2 != null){

                                    if(!files2.contains(f)){
                                        files2.add(f);
                                    }

                                }else{

                                    files2 = new ArrayList<>();
                                    files2.add(f);

                                    // Keys run 0, 1, 2 in creation order because each key is the
                                    // map's size before insertion and no entry is ever removed.
                                    groupByContent.put((long) groupByContent.size(), files2);

                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        return groupByContent;
    }

    /**
     * Flattens groups into one list: an Integer header numbered from 1, then one Dup per file. For
     * {0:[a,b], 1:[c,d,e]} the result is 1, a, b, 2, c, d, e, with groups in the map's iteration
     * order. A null or empty map, and any empty group, adds nothing.
     */
    public final ArrayList<Object> toResultList(HashMap<Long,ArrayList<File>> items){

        ArrayList<Object> result = new ArrayList<>();

        if(items != null && items.size() > 0){

            int count = 1;

            ArrayList<Long> keys = new ArrayList<>(items.keySet());

            for(Long key: keys){
                ArrayList<File> files = items.get(key);

                if(files != null && files.size() > 0){

                    result.add(count);

                    for(int i=0;i < files.size();i++){

                        Dup dup = new Dup();
                        dup.setFile(files.get(i));

                        // Only the first file of each group is set unchecked; the others keep
                        // whatever state a new Dup starts with.
                        if(i == 0){
                            dup.setChecked(false);
                        }

                        result.add(dup);

                    }

                    count++;
                }
            }

        }

        return result;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    /**
     * Walks depth first: subdirectories recurse and every other entry goes to classifyFile. A path
     * that is itself a file is classified directly. A path that is neither, or a directory whose
     * listing is null, adds nothing.
     */
    public final void scanPath(File path){

        // Checked on each call, so a cancel stops the recursion at the next directory or file.
        if(cancelled){
            return;
        }
        if(path==null){
            return;
        }

        if(path.isDirectory()){

            File[] files = path.listFiles();

            if(files != null && files.length > 0){
                for(File file: files){
                    if(file!=null){
                        if(file.isDirectory()){
                            scanPath(file);
                        }else{
                            classifyFile(file);
                        }
                    }
                }
            }

        }else{
            if(path.isFile()){
                classifyFile(path);
            }
        }

    }

    /**
     * Sorts a file into filesByExt by the end of its name, matched case-sensitively, so a.JPG is
     * not picked up. Each test includes the leading dot, and "a.docx" does not end with ".doc", so
     * the order of the .doc and .docx tests does not matter. A name with no listed suffix is
     * ignored. A suffix whose key is missing from filesByExt drops the file. load must build
     * filesByExt first.
     */
    public final void classifyFile(File file){

        if(cancelled){
            return;
        }

        String str=file.getName();
        if(str.endsWith(".apk")){
            // getString2 resolves the key on every call; it must yield the same string load used,
            // or the lookup finds nothing.
            ArrayList<File> files = filesByExt.get( getString2(ResourceIds.apk));
            if(files != null){
                files.add(file);
            }
        }else if(str.endsWith(".zip")){
            ArrayList<File> files = filesByExt.get(getString2(ResourceIds.zip));
            if(files != null){
                files.add(file);
            }
        }else if(str.endsWith(".vcf")){
            ArrayList<File> files = filesByExt.get(getString2( ResourceIds.vcf));
            if(files != null){
                files.add(file);
            }
        }else if(str.endsWith(".mp3")){
            ArrayList<File> files = filesByExt.get( getString2(ResourceIds.mp3));
            if(files != null){
                files.add(file);
            }
        }else if(str.endsWith(".aac")){
            ArrayList<File> files = filesByExt.get(getString2( ResourceIds.aac));
            if(files != null){
                files.add(file);
            }
        }else if(str.endsWith(".amr")){
            ArrayList<File> files = filesByExt.get( getString2(ResourceIds.amr));
            if(files != null){
                files.add(file);
            }
        }else if(str.endsWith(".m4a")){
            ArrayList<File> files = filesByExt.get(getString2( ResourceIds.m4a));
            if(files != null){
                files.add(file);
            }
        }else if(str.endsWith(".ogg")){
            ArrayList<File> files = filesByExt.get(getString2( ResourceIds.ogg));
            if(files != null){
                files.add(file);
            }
        }else if(str.endsWith(".wav")){
            ArrayList<File> files = filesByExt.get(getString2( ResourceIds.wav));
            if(files != null){
                files.add(file);
            }
        }else if(str.endsWith(".flac")){
            ArrayList<File> files = filesByExt.get(getString2( ResourceIds.flac));
            if(files != null){
                files.add(file);
            }
        }else if(str.endsWith(".3gp")){
            ArrayList<File> files = filesByExt.get(getString2( ResourceIds._3gp));
            if(files != null){
                files.add(file);
            }
        }else if(str.endsWith(".mp4")){
            ArrayList<File> files = filesByExt.get(getString2( ResourceIds.mp4));
            if(files != null){
                files.add(file);
            }
        }else if(str.endsWith(".mkv")){
            ArrayList<File> files = filesByExt.get(getString2( ResourceIds.mkv));
            if(files != null){
                files.add(file);
            }
        }else if(str.endsWith(".webm")){
            ArrayList<File> files = filesByExt.get(getString2(ResourceIds.webm));
            if(files != null){
                files.add(file);
            }
        }else if(str.endsWith(".jpg")){
            ArrayList<File> files = filesByExt.get( getString2(ResourceIds.jpg));
            if(files != null){
                files.add(file);
            }
        }else if(str.endsWith(".jpeg")){
            ArrayList<File> files = filesByExt.get( getString2(ResourceIds.jpeg));
            if(files != null){
                files.add(file);
            }
        }else if(str.endsWith(".png")){
            ArrayList<File> files = filesByExt.get( getString2(ResourceIds.png));
            if(files != null){
                files.add(file);
            }
        }else if(str.endsWith(".bmp")){
            ArrayList<File> files = filesByExt.get( getString2(ResourceIds.bmp));
            if(files != null){
                files.add(file);
            }
        }else if(str.endsWith(".gif")){
            ArrayList<File> files = filesByExt.get( getString2(ResourceIds.gif));
            if(files != null){
                files.add(file);
            }
        }else if(str.endsWith(".doc")){
            ArrayList<File> files = filesByExt.get( getString2(ResourceIds.doc));
            if(files != null){
                files.add(file);
            }
        }else if(str.endsWith(".docx")){
            ArrayList<File> files = filesByExt.get( getString2(ResourceIds.docx));
            if(files != null){
                files.add(file);
            }
        }else if(str.endsWith(".html")){
            ArrayList<File> files = filesByExt.get( getString2(ResourceIds.html));
            if(files != null){
                files.add(file);
            }
        }else if(str.endsWith(".pdf")){
            ArrayList<File> files = filesByExt.get( getString2(ResourceIds.pdf));
            if(files != null){
                files.add(file);
            }
        }else if(str.endsWith(".txt")){
            ArrayList<File> files = filesByExt.get( getString2(ResourceIds.txt));
            if(files != null){
                files.add(file);
            }
        }else if(str.endsWith(".xml")){
            ArrayList<File> files = filesByExt.get( getString2(ResourceIds.xml));
            if(files != null){
                files.add(file);
            }
        }else if(str.endsWith(".xlsx")){
            ArrayList<File> files = filesByExt.get( getString2(ResourceIds.xlsx));
            if(files != null){
                files.add(file);
            }
        }else if(str.endsWith(".js")){
            ArrayList<File> files = filesByExt.get( getString2(ResourceIds.js));
            if(files != null){
                files.add(file);
            }
        }else if(str.endsWith(".css")){
            ArrayList<File> files = filesByExt.get( getString2(ResourceIds.css));
            if(files != null){
                files.add(file);
            }
        }else if(str.endsWith(".dat")){
            ArrayList<File> files = filesByExt.get( getString2(ResourceIds.dat));
            if(files != null){
                files.add(file);
            }
        }else if(str.endsWith(".cache")){
            ArrayList<File> files = filesByExt.get( getString2(ResourceIds.cache));
            if(files != null){
                files.add(file);
            }
        }else if(str.endsWith(".nomedia")){
            ArrayList<File> files = filesByExt.get( getString2(ResourceIds.nomedia));
            if(files != null){
                files.add(file);
            }
        }else if(str.endsWith(".emptyshow")){
            ArrayList<File> files = filesByExt.get( getString2(ResourceIds.emptyshow));
            if(files != null){
                files.add(file);
            }
        }

    }

    /**
     * Buckets files by length in bytes and keeps only shared sizes: for sizes 10, 10 and 20, only
     * 10 → [a, b] remains. File.length returns 0 for a missing file, so missing and empty files
     * share the 0 bucket.
     */
    public final HashMap<Long,ArrayList<File>> groupBySize(String ext, ArrayList<File> files){

        HashMap<Long,ArrayList<File>> groupBySize = new HashMap<>();

        for(File file: files){

            long size = file.length();

            if(groupBySize.containsKey(size)){
                groupBySize.get(size).add(file);
            }else{
                ArrayList<File> files2 = new ArrayList<>();
                files2.add(file);
                groupBySize.put(size, files2);
            }
        }

        // The keys are copied first because removing from the map while iterating its key set
        // would throw ConcurrentModificationException.
        ArrayList<Long> keys = new ArrayList<>(groupBySize.keySet());

        for(int k=0;k < keys.size();k++){
            try{
                ArrayList<File> value = groupBySize.get(keys.get(k));
                // A file alone at its size cannot have a duplicate, so its bucket is dropped.
                if(value.size() == 1){
                    groupBySize.remove(keys.get(k));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        return groupBySize;
    }

    /**
     * Files that are missing or differ in length never match. Up to 3000 bytes the decision goes
     * to FileUtils.equalFiles, and an IOException there counts as no match. Larger files are
     * judged on three 512-byte samples only, so bytes outside the samples are never compared. An
     * IOException from closing the streams is thrown to the caller.
     */
    public final boolean isSameContent(File file1, File file2) throws IOException{

        if(!file1.exists()){
            return false;
        }
        if(!file2.exists()){
            return false;
        }

        if(file1.length() != file2.length()){
            return false;
        }

        // Above 3000 bytes both skip counts below stay positive: at 3001 bytes the first skip is
        // 1500 - 768 = 732 and the second is 3001 - 512 - 1756 = 733.
        if(file1.length() <= 3000){
            try{
                return FileUtils.equalFiles(file1, file2);
            }catch (IOException e){
                e.printStackTrace();
                return false;
            }
        }else{
            try{
                if(file1.exists()){

                    FileInputStream fileInputStream1 = new FileInputStream(file1);
                    FileInputStream fileInputStream2;
                    try {
                        fileInputStream2 = new FileInputStream(file2);
                    } catch (FileNotFoundException e) {
                        // The first stream is closed before the exception reaches the outer catch,
                        // which ends in a false result.
                        fileInputStream1.close();
                        throw e;
                    }

                    // 大文件只抽样比较三段 512 字节
                    // Skips count from the end of the last read: the samples start at 0, at the
                    // middle less 256 and at the end less 512.
                    try {

                        byte[] bytes1 = new byte[512];

                        FileUtils.readFully(fileInputStream1,bytes1,0,512);
                        // ISO-8859-1 maps each byte to exactly one char, so equal strings mean
                        // equal bytes.
                        String text1s = new String(bytes1, "ISO-8859-1");
                        // For a 10000-byte file the stream is at 512 here; skipping 5000 - 768 =
                        // 4232 lands at 4744, which is 5000 - 256.
                        FileUtils.skip(fileInputStream1, file1.length()/2 - 256 - 512);
                        bytes1 = new byte[512];
                        FileUtils.readFully(fileInputStream1,bytes1,0,512);
                        String text1 = new String(bytes1, "ISO-8859-1");
                        // After the middle read the stream is at 5256; skipping 10000 - 512 - 5256
                        // = 4232 lands at 9488, the start of the last 512 bytes.
                        FileUtils.skip(fileInputStream1, file1.length() - 512 - (file1.length()/2 + 256));
                        bytes1 = new byte[512];
                        FileUtils.readFully(fileInputStream1,bytes1,0,512);
                        String text1e = new String(bytes1, "ISO-8859-1");

                        byte[] bytes2 = new byte[512];
                        FileUtils.readFully(fileInputStream2,bytes2,0,512);
                        String text2s = new String(bytes2, "ISO-8859-1");
                        FileUtils.skip(fileInputStream2, file2.length()/2 - 256 - 512);
                        bytes2 = new byte[512];
                        FileUtils.readFully(fileInputStream2,bytes2,0,512);
                        String text2 = new String(bytes2, "ISO-8859-1");
                        FileUtils.skip(fileInputStream2, file2.length() - 512 - (file2.length()/2 + 256));
                        bytes2 = new byte[512];
                        FileUtils.readFully(fileInputStream2,bytes2,0,512);
                        String text2e = new String(bytes2, "ISO-8859-1");

                        if(text1s.equals(text2s) && text1.equals(text2) && text1e.equals(text2e)){
                            return true;
                        }else{
                            return false;
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                        return false;
                    } finally {

                        // The finally block runs after either return above, so the streams are
                        // closed on every path out of the try.
                        fileInputStream1.close();
                        fileInputStream2.close();

                        fileInputStream1.close();
                        fileInputStream2.close();

                    }

                }

            }catch (FileNotFoundException e){
                e.printStackTrace();
            }

        }

        return false;
    }

    /**
     * Returns the single instance held by FinderHolder, created when that holder class is first
     * used.
     */
    public static DupFinder getFinder(){
        return FinderHolder.getShared();
    }
    /**
     *  获取存储卡的根路径
     *
     * @return  路径数组
     */
    public final String[] getStorageRoots() {

        List<String> result = new ArrayList();

        // On KitKat and later each app-specific external files directory marks one volume; cutting
        // its path at "/Android" leaves the volume root, so /storage/vol/Android/data/x/files
        // gives /storage/vol.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // Entries can be null for a volume that is not available, hence the null check below.
            File[] list = AppContext.getInstance().getContext().getExternalFilesDirs(null);

            if(list != null && list.length > 0){

                for (File file: list){

                    if(file != null){

                        String[] parts = file.getPath().split("/Android");

                        if(parts != null && parts.length > 0){

                            String root = parts[0];

                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                                // From Lollipop on, only removable volumes are kept.
                                if(Environment.isExternalStorageRemovable(file)){
                                    result.add(root);
                                }
                            }else{

                                // The primary storage is scanned on its own, so it is not a root here.
                                if("mounted".equals(EnvironmentCompat.getStorageState(file))
                                        && !root.equals(Environment.getExternalStorageDirectory().getPath())){
                                    result.add(root);
                                }

                            }
                        }
                    }
                }
            }

        }

        // Falls back to the mount table printed by a shell only when the volume API gave no root,
        // which includes every version before KitKat.
        if (result.isEmpty()) {

            InputStream is = null;
            String cmd = "mount | grep /dev/block/vold";
            String out = "";

            try {

                // The pipeline runs in a shell, which reads it.
                final Process process = new ProcessBuilder().command("sh", "-c", cmd).redirectErrorStream(true).start();
                process.waitFor();
                is = process.getInputStream();
                // Output is read in 1024-byte chunks and the bytes read are appended until end of
                // stream.
                byte[] buffer = new byte[1024];
                int count;
                while ((count = is.read(buffer)) != -1) {
                    out = out + new String(buffer, 0, count);
                }
                is.close();

            }catch (final Exception e) {

                if (is != null) {
                    try {
                        is.close();
                    } catch (final IOException e2) {
                        e.printStackTrace();
                    }
                }

            }
            // Blank output, including output left empty by a failed command, adds no roots.
            if(!out.trim().isEmpty()){
                String[] lines = out.split("\n");

                if(lines.length > 0){

                    for(String line: lines){

                        // split(" ") keeps empty fields, so the line "a  b c" with two spaces
                        // yields a, "", b, c, and parts[2] is b. Lines with fewer than three
                        // fields add nothing.
                        String[] parts = line.split(" ");

                        if(parts.length > 2){
                            result.add(parts[2]);
                        }

                    }

                }
            }
        }


        // The array has the list's size, so the result is empty, never null, when no root is
        // found.
        String[] roots=new String[result.size()];
        for(int i=0;i<result.size();i++){
            roots[i]=result.get(i);
        }
        return roots;
    }

    public DupResults getResults() {
        return results;
    }
    /**
     * Types 1 to 4 map to images, audios, videos and documents; any other type, not only 0, falls
     * back to others.
     */
    public ArrayList<Object> getCategoryItems(int type){
        String category="";
        if(type == 4){

            category += getString2(ResourceIds.documents);

        }
        else if(type == 2){

            category +=getString2(ResourceIds.audios);

        }
        else if(type == 3){

            category += getString2(ResourceIds.videos);

        }
        else if(type == 1){

            category += getString2(ResourceIds.images);

        }
        else {
            category+=getString2(ResourceIds.others);
        }

        return getItems(category);
    }
    /**
     * Concatenates the groups of every extension in category in a fixed extension order. apk, zip
     * and vcf can be asked for by their own keys and also appear under others. An unknown category
     * or a null results gives an empty list.
     */
    public ArrayList<Object> getItems(String category){

        ArrayList<Object> mItems = new ArrayList<>();

        if(results != null){

            if(category.equals(getString2(ResourceIds.apk))){

                mItems = toResultList(results.getApk());

            }else if(category.equals(getString2(ResourceIds.zip))){

                mItems = toResultList(results.getZip());

            }else if(category.equals(getString2(ResourceIds.vcf))){

                mItems = toResultList(results.getVcf());

            }else if(category.equals(getString2(ResourceIds.audios))){

                ArrayList<Object> mp3s = toResultList(results.getMp3());

                if(mp3s.size() > 0){
                    mItems.addAll(mp3s);
                }

                ArrayList<Object> aac = toResultList(results.getAac());

                if(aac.size() > 0){
                    mItems.addAll(aac);
                }

                ArrayList<Object>  amr = toResultList(results.getAmr());

                if(amr.size() > 0){
                    mItems.addAll(amr);
                }

                ArrayList<Object>  m4a = toResultList(results.getM4a());

                if(m4a.size() > 0){
                    mItems.addAll(m4a);
                }

                ArrayList<Object>  ogg = toResultList(results.getOgg());

                if(ogg.size() > 0){
                    mItems.addAll(ogg);
                }

                ArrayList<Object>  wav = toResultList(results.getWav());

                if(wav.size() > 0){
                    mItems.addAll(wav);
                }

                ArrayList<Object>  flac = toResultList(results.getFlac());

                if(flac.size() > 0){
                    mItems.addAll(flac);
                }

            }else if(category.equals(getString2(ResourceIds.videos))){

                ArrayList<Object> _3gp = toResultList(results.get3gp());

                if(_3gp.size() > 0){
                    mItems.addAll(_3gp);
                }

                ArrayList<Object> mp4 = toResultList(results.getMp4());

                if(mp4.size() > 0){
                    mItems.addAll(mp4);
                }

                ArrayList<Object> mkv = toResultList(results.getMkv());

                if(mkv.size() > 0){
                    mItems.addAll(mkv);
                }

                ArrayList<Object> webm = toResultList(results.getWebm());

                if(webm.size() > 0){
                    mItems.addAll(webm);
                }

            }else if(category.equals(getString2(ResourceIds.images))){

                ArrayList<Object> jpg = toResultList(results.getJpg());

                if(jpg.size() > 0){
                    mItems.addAll(jpg);
                }

                ArrayList<Object> jpeg = toResultList(results.getJpeg());

                if(jpeg.size() > 0){
                    mItems.addAll(jpeg);
                }

                ArrayList<Object> png = toResultList(results.getPng());

                if(png.size() > 0){
                    mItems.addAll(png);
                }

                ArrayList<Object> bmp = toResultList(results.getBmp());

                if(bmp.size() > 0){
                    mItems.addAll(bmp);
                }

                ArrayList<Object> gif = toResultList(results.getGif());

                if(gif.size() > 0){
                    mItems.addAll(gif);
                }

            }else if(category.equals(getString2(ResourceIds.documents))){

                ArrayList<Object> doc = toResultList(results.getDoc());

                if(doc.size() > 0){
                    mItems.addAll(doc);
                }

                ArrayList<Object> docx = toResultList(results.getDocx());

                if(docx.size() > 0){
                    mItems.addAll(docx);
                }

                ArrayList<Object> html = toResultList(results.getHtml());

                if(html.size() > 0){
                    mItems.addAll(html);
                }

                ArrayList<Object> pdf = toResultList(results.getPdf());

                if(pdf.size() > 0){
                    mItems.addAll(pdf);
                }

                ArrayList<Object> txt = toResultList(results.getTxt());

                if(txt.size() > 0){
                    mItems.addAll(txt);
                }

                ArrayList<Object> xml = toResultList(results.getXml());

                if(xml.size() > 0){
                    mItems.addAll(xml);
                }

                ArrayList<Object> xlsx = toResultList(results.getXlsx());

                if(xlsx.size() > 0){
                    mItems.addAll(xlsx);
                }

            }else if(category.equals(getString2(ResourceIds.others))){

                ArrayList<Object> js = toResultList(results.getJs());

                if(js.size() > 0){
                    mItems.addAll(js);
                }

                ArrayList<Object> css = toResultList(results.getCss());

                if(css.size() > 0){
                    mItems.addAll(css);
                }

                ArrayList<Object> dat = toResultList(results.getDat());

                if(dat.size() > 0){
                    mItems.addAll(dat);
                }

                ArrayList<Object> cache = toResultList(results.getCache());

                if(cache.size() > 0){
                    mItems.addAll(cache);
                }
                ArrayList<Object> nomedia = toResultList(results.getNomedia());

                if(nomedia.size() > 0){
                    mItems.addAll(nomedia);
                }

                ArrayList<Object> emptyshow = toResultList(results.getEmptyshow());

                if(emptyshow.size() > 0){
                    mItems.addAll(emptyshow);
                }

                ArrayList<Object> apk = toResultList(results.getApk());

                if(apk.size() > 0){
                    mItems.addAll(apk);
                }

                ArrayList<Object> zip = toResultList(results.getZip());

                if(zip.size() > 0){
                    mItems.addAll(zip);
                }

                ArrayList<Object> vcf = toResultList(results.getVcf());

                if(vcf.size() > 0){
                    mItems.addAll(vcf);
                }
            }

        }

        // Each toResultList call restarts its headers at 1, so they are renumbered across the
        // joined list: mp3 giving 1, a, b and aac giving 1, c, d become 1, a, b, 2, c, d.
        int groupNumber = 1;

        for(int i=0;i < mItems.size();i++){
            if(mItems.get(i) instanceof Integer){
                mItems.set(i, groupNumber);
                groupNumber += 1;
            }
        }

        return mItems;
    }

    /**
     * Runs the scan synchronously on the calling thread. When already loaded, it calls back at
     * once without rescanning. A cancelled scan leaves loaded false and never calls back.
     */
    public void load(CompletionListener completionListener){

        if(loaded){
            completionListener.onComplete();
            return;
        }

        loaded = false;
        cancelled = false;

        // A fresh map with an empty list for every extension key drops the files of any earlier
        // scan; classifyFile only fills keys created here.
        filesByExt = new HashMap<String, ArrayList<File>>();
        filesByExt.put(getString2(ResourceIds.apk), new ArrayList<File>());
        filesByExt.put(getString2(ResourceIds.zip), new ArrayList<File>());
        filesByExt.put(getString2(ResourceIds.vcf), new ArrayList<File>());

        filesByExt.put(getString2( ResourceIds.mp3), new ArrayList<File>());
        filesByExt.put(getString2(ResourceIds.aac), new ArrayList<File>());
        filesByExt.put(getString2(ResourceIds.amr), new ArrayList<File>());
        filesByExt.put(getString2(ResourceIds.m4a), new ArrayList<File>());
        filesByExt.put(getString2(ResourceIds.ogg), new ArrayList<File>());
        filesByExt.put(getString2(ResourceIds.wav), new ArrayList<File>());
        filesByExt.put(getString2(ResourceIds.flac), new ArrayList<File>());

        filesByExt.put(getString2(ResourceIds._3gp), new ArrayList<File>());
        filesByExt.put(getString2(ResourceIds.mp4), new ArrayList<File>());
        filesByExt.put(getString2(ResourceIds.mkv), new ArrayList<File>());
        filesByExt.put(getString2(ResourceIds.webm), new ArrayList<File>());

        filesByExt.put(getString2( ResourceIds.jpg), new ArrayList<File>());
        filesByExt.put(getString2( ResourceIds.jpeg), new ArrayList<File>());
        filesByExt.put(getString2(ResourceIds.png), new ArrayList<File>());
        filesByExt.put(getString2( ResourceIds.bmp), new ArrayList<File>());
        filesByExt.put(getString2(ResourceIds.gif), new ArrayList<File>());

        filesByExt.put(getString2(ResourceIds.doc), new ArrayList<File>());
        filesByExt.put(getString2(ResourceIds.docx), new ArrayList<File>());
        filesByExt.put(getString2( ResourceIds.html), new ArrayList<File>());
        filesByExt.put(getString2(ResourceIds.pdf), new ArrayList<File>());
        filesByExt.put(getString2(ResourceIds.txt), new ArrayList<File>());
        filesByExt.put(getString2(ResourceIds.xml), new ArrayList<File>());
        filesByExt.put(getString2(ResourceIds.xlsx), new ArrayList<File>());

        filesByExt.put(getString2(ResourceIds.js), new ArrayList<File>());
        filesByExt.put(getString2(ResourceIds.css), new ArrayList<File>());
        filesByExt.put(getString2(ResourceIds.dat), new ArrayList<File>());
        filesByExt.put(getString2(ResourceIds.cache), new ArrayList<File>());
        filesByExt.put(getString2(ResourceIds.nomedia), new ArrayList<File>());
        filesByExt.put(getString2(ResourceIds.emptyshow), new ArrayList<File>());


        scanStorage();

        if(!cancelled){
            loaded = true;
            completionListener.onComplete();
        }
    }

    /**
     * The static field is set when this holder class is first initialized, which the JVM does once
     * and thread-safely.
     */
    private static class FinderHolder{
        public static DupFinder shared = new DupFinder();
                public static DupFinder getShared(){
                    return shared;
        }
    }

    /**
     * Fills results for one category on a pool thread, reading the lists that load gathered.
     */
    private class ScanTask implements java.lang.Runnable{

        public DupResults results;

        public String category;

        public ScanTask(String category, DupResults results){
            this.category = category;
            this.results = results;
        }

        @Override
        public void run() {
            // category holds a string resource resolved by scanCategory, so that resource must
            // equal one of these literals for any work to happen. The extension literals passed to
            // findDuplicates must likewise equal the keys load built, or the lookup gives null for
            // that extension.
            if(category.equals("Apk Files")){

                results.setApk(findDuplicates("Apk Files"));

            }else if(category.equals("Zip Files")){

                results.setZip(findDuplicates("Zip Files"));

            }else if(category.equals("Vcf Files")){

                results.setVcf(findDuplicates("Vcf Files"));

            }else if(category.equals("Audios")){

                results.setMp3(findDuplicates("mp3"));
                results.setAac(findDuplicates("aac"));
                results.setAmr(findDuplicates("amr"));
                results.setM4a(findDuplicates("m4a"));
                results.setOgg(findDuplicates("ogg"));
                results.setWav(findDuplicates("wav"));
                results.setFlac(findDuplicates("flac"));

            }else if(category.equals("Videos")){

                results.set3gp(findDuplicates("3gp"));
                results.setMp4(findDuplicates("mp4"));
                results.setMkv(findDuplicates("mkv"));
                results.setWebm(findDuplicates("webm"));

            }else if(category.equals("Images")){

                results.setJpg(findDuplicates("jpg"));
                results.setJpeg(findDuplicates("jpeg"));
                results.setPng(findDuplicates("png"));
                results.setBmp(findDuplicates("bmp"));
                results.setGif(findDuplicates("gif"));

            }else if(category.equals("Documents")){

                results.setDoc(findDuplicates("doc"));
                results.setDocx(findDuplicates("docx"));
                results.setHtml(findDuplicates("html"));
                results.setPdf(findDuplicates("pdf"));
                results.setTxt(findDuplicates("txt"));
                results.setXml(findDuplicates("xml"));
                results.setXlsx(findDuplicates("xlsx"));

                 }else if(category.equals("Others")){

                // Others also refreshes apk, zip and vcf, which getItems shows under others as
                // well as under their own keys.
                results.setApk(findDuplicates("Apk Files"));
                results.setZip(findDuplicates("Zip Files"));
                results.setVcf(findDuplicates("Vcf Files"));
                results.js = findDuplicates("js");
                results.css = findDuplicates("css");
                results.dat = findDuplicates("dat");
                results.cache = findDuplicates("cache");
                results.nomedia = findDuplicates("nomedia");
                results.emptyshow = findDuplicates("emptyshow");

            }
        }

    }

}
