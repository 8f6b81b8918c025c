/*
 * Parses the file named by the first argument as an index table through a stream reader, and
 * prints the table's text form.
 */
import java.io.FileInputStream;

import org.a.a.layout.IndexTable;
import org.torrebex.io.StreamReader;

public class PrintTable {
    public static void main(String[] args) throws Exception {
        try (StreamReader in = new StreamReader(new FileInputStream(args[0]))) {
            System.out.print(IndexTable.parse(in));
        }
    }
}
