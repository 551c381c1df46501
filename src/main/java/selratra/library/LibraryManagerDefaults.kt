package selratra.library

// default maven libraries
internal object LibraryManagerDefaults : () -> List<String> {

    /**
     * Implementing the function type lets callers write LibraryManagerDefaults() to get the list.
     * Each call builds a new read-only list of Maven coordinates in group:artifact:version form,
     * kept in the order written here. Because the object is internal, only code in this module can
     * call it, and adding a default dependency means appending one coordinate string to this list.
     */
    override operator fun invoke(): List<String> = listOf(
        "com.google.devtools.ksp:symbol-processing-api:1.6.0-1.0.1",
        "com.soywiz.korlibs.klock:klock-jvm:2.2.2",
        "com.soywiz.korlibs.krypto:krypto-jvm:2.2.0",
        "org.jetbrains.kotlinx:kotlinx-coroutines-core:1.5.2",
        "org.jetbrains.kotlinx:kotlinx-serialization-core:1.3.1",
        "org.jetbrains.kotlinx:kotlinx-serialization-json:1.3.1",
        "org.jetbrains.kotlinx:kotlinx-serialization-protobuf:1.3.1",
        "com.charleskorn.kaml:kaml:0.37.0",
        "commons-lang:commons-lang:2.6",
        "com.google.guava:guava:17.0",
        "com.google.guava:guava:31.0.1-jre",
        "net.jodah:expiringmap:0.5.10",
        "mysql:mysql-connector-java:5.1.14",
        "org.xerial:sqlite-jdbc:3.36.0.1",
        "org.avaje:ebean:2.8.1",
        "com.zaxxer:HikariCP:4.0.3",
        "org.jetbrains.exposed:exposed-core:0.36.2",
        "org.jetbrains.exposed:exposed-dao:0.36.2",
        "org.jetbrains.exposed:exposed-jdbc:0.36.2",
        "com.google.code.gson:gson:2.8.9",
        "com.googlecode.json-simple:json-simple:1.1.1",
        "org.yaml:snakeyaml:1.30",
        "net.sf.trove4j:trove4j:3.0.3"
    )

}
