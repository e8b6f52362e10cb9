<?xml version="1.0" encoding="ISO-8859-1" ?>
<helpset version="2.0">
  <title>G350/G250 Manager Help</title>
  <maps>
    <homeID>Overview</homeID>
    <mapref location="g350map.jhm"/>
  </maps>
  <view>
    <name>TOC</name>
    <label>Contents</label>
    <type>javax.help.TOCView</type>
    <data>g350toc.xml</data>
  </view>
</helpset>
